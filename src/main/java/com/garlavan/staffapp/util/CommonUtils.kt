/*
 * Resolves colour resources through the application and converts dp sizes to whole pixels.
 */
package com.garlavan.staffapp.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.garlavan.staffapp.StaffApplication

object CommonUtils {

    /** Resolves a colour resource through the application context. */
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(StaffApplication.getApplication(), id)

    /**
     * Adding 0.5 before truncating rounds the result: 12 dp at density 2.625 is 31.5, which gives
     * 32 px.
     */
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
