package com.garlavan.staffapp.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

/** Shows the message as the field's error; null or empty clears it. Called by the bindings. */
fun TextInputLayout.setErrorMessage(message: String?) {
    error = message
}

fun View.hideKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyBoard() = (currentFocus ?: window.decorView).hideKeyBoard()

@JvmName("hideKeyBoardOfView")
fun hideKeyBoard(view: View) = view.hideKeyBoard()

@JvmName("hideKeyBoardOfActivity")
fun hideKeyBoard(activity: Activity) = activity.hideKeyBoard()

fun View.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/** Appends a red asterisk to the hint, marking the field as required. */
fun TextView.markRequiredInRed() {
    hint = SpannableStringBuilder(hint ?: "")
        .append("*", ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Sets a background of the colour in the GradientDrawable shape given (e.g. GradientDrawable.OVAL). */
fun View.setColorDrawable(color: Int, shape: Int) {
    background = GradientDrawable().apply {
        this.shape = shape
        setColor(color)
    }
}

fun TextView.setTextColorRes(@ColorRes id: Int) = setTextColor(ContextCompat.getColor(context, id))

@JvmName("setTextColorResOf")
fun setTextColorRes(textView: TextView, @ColorRes id: Int) = textView.setTextColorRes(id)
