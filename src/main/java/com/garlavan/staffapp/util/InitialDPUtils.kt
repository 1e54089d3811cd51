/*
 * Builds square avatar drawables showing a person's initials on a solid resource color, plus a
 * text-free placeholder, and can crop any bitmap to a circle. getInitialsDp and
 * getEmptyPlaceholder both go through getBitmapDrawable. It renders a new bitmap with
 * generateInitialsBitmap only when the key is missing from the map, so repeated requests return
 * the same BitmapDrawable instance. The one shared Paint holds the white, centered text style and
 * has its size set again on every render.
 */
package com.garlavan.staffapp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import androidx.annotation.ColorRes
import com.garlavan.staffapp.R
import com.garlavan.staffapp.extensions.getColorCompat

object InitialDPUtils {
    private val initialsDpBgColor = R.color.grey
    /**
     * Keyed by the initials string alone, or by the color id for placeholders; nothing in this
     * object removes entries, so each distinct key keeps its drawable for the life of the process.
     */
    private val initialsDpCache = hashMapOf<String, BitmapDrawable>()
    private val paint = Paint().also {
        it.color = Color.WHITE
        it.textAlign = Paint.Align.CENTER
    }

    /**
     * Takes the first character of each non-empty name, e.g. ("ada", "lovelace") gives "AL" and
     * ("ada", "") gives "A"; two empty names give an empty string.
     */
    private fun getInitials(firstName: String, lastName: String): String =
        StringBuilder().apply {
            if (!TextUtils.isEmpty(firstName)) append(firstName[0])
            if (!TextUtils.isEmpty(lastName)) append(lastName[0])
        }.toString().uppercase()

    @JvmOverloads
    @Suppress("MemberVisibilityCanBePrivate")
    fun getInitialsDp(
        context: Context,
        firstName: String,
        lastName: String,
        @ColorRes bgColor: Int = initialsDpBgColor
    ): BitmapDrawable =
        getInitials(firstName, lastName).let { nameInitials ->
            getBitmapDrawable(context, bgColor, nameInitials, nameInitials)
        }

    private fun getBitmapDrawable(
        context: Context,
        @ColorRes bgColor: Int,
        nameInitials: String,
        key: String
    ): BitmapDrawable {
        var bitmapDrawable = initialsDpCache[key]
        if (bitmapDrawable == null) {
            bitmapDrawable = BitmapDrawable(
                context.resources,
                generateInitialsBitmap(
                    context,
                    nameInitials,
                    bgColor
                )
            )
            initialsDpCache[key] = bitmapDrawable
        }
        return bitmapDrawable
    }

    fun getEmptyPlaceholder(context: Context, @ColorRes bgColor: Int = initialsDpBgColor): BitmapDrawable {
        return getBitmapDrawable(context, bgColor, "", bgColor.toString())
    }

    private fun generateInitialsBitmap(
        context: Context,
        value: String,
        @ColorRes bgColor: Int
    ): Bitmap {
        val dpSize = CommonUtils.dpToPx(75, context)
        val bitmap = Bitmap.createBitmap(dpSize, dpSize, Bitmap.Config.ARGB_8888)
        paint.textSize = CommonUtils.dpToPx(30, context).toFloat()
        val canvas = Canvas(bitmap)
        val x = canvas.width / 2
        // Ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down until the glyphs sit vertically centered; e.g. ascent -28 and descent 7
        // give a baseline 10.5 px below the middle, then truncated by toInt.
        val y = (canvas.height / 2 - (paint.descent() +
                paint.ascent()) / 2).toInt()
        canvas.drawColor(context.getColorCompat(bgColor))
        canvas.drawText(value.uppercase(), x.toFloat(), y.toFloat(), paint)
        return bitmap
    }

    fun getCircledBitmap(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawCircle(
            bitmap.width / 2f, bitmap.height / 2f,
            bitmap.width / 2f, paint
        )
        // SRC_IN keeps source pixels only where the circle was already drawn, so the bitmap shows
        // inside the circle and stays transparent outside it.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }
}
