package com.garlavan.staffapp.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.CommonUtils
import com.garlavan.staffapp.util.InitialDPUtils
import com.google.gson.JsonParser
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

const val GENERIC_ERROR = "Something went wrong."

/**
 * Enqueues the call. A successful response hands its body to onSuccess; an HTTP error hands the
 * message parsed from the error body to onError, and a failure (no connection...) its message.
 */
@Suppress("UNCHECKED_CAST")
fun <T> execute(call: Call<T>, listener: RepoResponseListener<in T>) {
    call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) listener.onSuccess(response.body() as T)
            else listener.onError(response.errorMessage())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            listener.onError(t.message ?: GENERIC_ERROR)
        }
    })
}

@JvmName("executeCall")
fun <T> Call<T>.execute(listener: RepoResponseListener<in T>) = execute(this, listener)

/** The message of an HTTP error answer: parsed from its body, or the generic text without one. */
fun Response<*>.errorMessage(): String = errorBody()?.string()?.let { parseErrorBody(it) } ?: GENERIC_ERROR

/**
 * The server answers errors as JSON {"message": "...", "error": "..."}: gives the message, else
 * the error, else a generic text (also for a body that is not such JSON).
 */
fun parseErrorBody(body: String): String = runCatching {
    val json = JsonParser.parseString(body).asJsonObject
    listOf("message", "error").firstNotNullOfOrNull { key -> json.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
}.getOrNull() ?: GENERIC_ERROR

/**
 * Shows a short toast. A gravity other than Gravity.NO_GRAVITY places it (e.g. Gravity.TOP); a
 * background drawable gives a white-text toast on that background (e.g. green for success).
 */
fun Context.showToast(message: Any?, gravity: Int = Gravity.NO_GRAVITY, @DrawableRes background: Int = 0) {
    val toast = if (background == 0) Toast.makeText(this, message?.toString(), Toast.LENGTH_SHORT)
    else Toast(this).apply {
        @Suppress("DEPRECATION")
        view = TextView(this@showToast).apply {
            text = message?.toString()
            setTextColor(Color.WHITE)
            setBackgroundResource(background)
            val padding = CommonUtils.dpToPx(12, context)
            setPadding(padding, padding, padding, padding)
        }
        duration = Toast.LENGTH_SHORT
    }
    if (gravity != Gravity.NO_GRAVITY) toast.setGravity(gravity, 0, 0)
    toast.show()
}

fun showToast(activity: Activity, message: Any?, gravity: Int = Gravity.NO_GRAVITY, @DrawableRes background: Int = 0) =
    activity.showToast(message, gravity, background)

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

@Suppress("DEPRECATION")
fun Context.isConnectedToInternet(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

/** The seven days of the week, starting at the first day of the default locale's week. */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return Array(7) { firstDayOfWeek.plus(it.toLong()) }
}

fun ImageView.loadImage(@DrawableRes id: Int) = setImageResource(id)

/** Loads the image at the url with Glide; also called by the calendar detail bindings. */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

@JvmName("loadImageOf")
fun loadImage(imageView: ImageView, @DrawableRes id: Int) = imageView.loadImage(id)

/**
 * Loads the picture at the url cropped to a circle; without a url, the initials of the names on
 * a plain circle instead.
 */
fun ImageView.loadCircularImage(url: String?, firstName: String? = null, lastName: String? = null) {
    val model: Any = if (url.isNullOrEmpty())
        InitialDPUtils.getInitialsDp(context, firstName ?: "", lastName ?: "").bitmap else url
    Glide.with(this).load(model).circleCrop().into(this)
}

@JvmName("loadCircularImageOf")
fun loadCircularImage(imageView: ImageView, url: String?, firstName: String?, lastName: String?) =
    imageView.loadCircularImage(url, firstName, lastName)
