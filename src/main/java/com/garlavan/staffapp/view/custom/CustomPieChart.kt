package com.garlavan.staffapp.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A pie chart of the data points given, each a slice of its share of their sum, in the slice
 * colour at the same index; slices start at 12 o'clock and run clockwise.
 */
class CustomPieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var dataPoints = ArrayList<Float>()
    private var sliceColors = ArrayList<Int>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()

    fun setDataPoints(points: ArrayList<Float>) {
        dataPoints = points
        invalidate()
    }

    fun setSliceColor(colors: ArrayList<Int>) {
        sliceColors = colors
        invalidate()
    }

    fun setDataPointAndColor(point: Float, color: Int) {
        setDataPoints(arrayListOf(point))
        setSliceColor(arrayListOf(color))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = dataPoints.sum()
        if (total <= 0f) return
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        bounds.set(left, top, left + size, top + size)
        var start = -90f
        dataPoints.forEachIndexed { i, point ->
            val sweep = 360f * point / total
            paint.color = sliceColors.getOrElse(i) { DEFAULT_COLOR }
            canvas.drawArc(bounds, start, sweep, true, paint)
            start += sweep
        }
    }

    companion object {
        /** The colour of the unassigned part of the chart. */
        const val DEFAULT_COLOR = Color.LTGRAY
    }
}
