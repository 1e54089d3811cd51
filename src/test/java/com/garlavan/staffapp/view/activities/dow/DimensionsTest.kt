/*
 * Tests the dimensions screen, where an event's split across the facility's dimensions must total
 * exactly 100 percent. Plus and minus buttons on each row change that row's share, and the pie
 * chart draws each share in its dimension's colour, with any unassigned remainder in a default
 * colour. Saving under or over 100 shows an alert and leaves the screen open; a valid split
 * returns a summary to the form and is stored with the posted event.
 */
package com.garlavan.staffapp.view.activities.dow

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.TextView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.view.activities.calendar.EventForm
import com.garlavan.staffapp.view.custom.CustomPieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class DimensionsTest {
    @After
    fun close() = AppDriver.closeAll()

    /** The slices the chart draws: percent of the circle and colour. */
    private fun slices(screen: DimensionsActivity): List<Pair<Int, Int>> {
        val arcs = ArrayList<Pair<Int, Int>>()
        val chart = screen.findViewById<CustomPieChart>(R.id.dowChart).apply { layout(0, 0, 200, 200) }
        chart.draw(object : Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            override fun drawArc(oval: RectF, start: Float, sweep: Float, useCenter: Boolean, paint: Paint) {
                arcs.add((sweep / 3.6f).roundToInt() to paint.color)
            }
        })
        return arcs
    }

    @Test
    fun splitMustTotalHundred() {
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        val screen = EventForm.open(form, R.id.dowTxt, DimensionsActivity::class.java)
        val rows = EventForm.rows(screen.findViewById(R.id.dow_recyclerView))
        // Clicks one row's button the given number of times.
        fun press(row: Int, button: Int, times: Int) = repeat(times) { rows[row].findViewById<View>(button).performClick() }
        val dims = AppManager.instance.bootStrapData!!.dimensions!!
        // The first two dimensions' colour codes, parsed into the int colours the chart's paint
        // will carry.
        val colours = dims.take(2).map { Color.parseColor(it.dimension!!.colorCode) }

        // Row 0 gets seven plus presses and one minus, six steps in all, and row 1 gets three. The
        // 90% total shows each press moves ten points: 60 + 30.
        press(0, R.id.btnPlus, 7)
        press(0, R.id.btnMinus, 1)
        press(1, R.id.btnPlus, 3)
        assertEquals("90%", screen.findViewById<TextView>(R.id.percentageTxt).text.toString())
        // The missing 10 percent is drawn as a third slice in CustomPieChart.DEFAULT_COLOR.
        assertEquals(listOf(60 to colours[0], 30 to colours[1], 10 to CustomPieChart.DEFAULT_COLOR), slices(screen))
        EventForm.rightButton(screen)
        assertEquals("Total percentages can not be less than 100", EventForm.alertMessage())
        EventForm.press(DialogInterface.BUTTON_POSITIVE)
        // Dismissing the alert keeps the screen open for another try.
        assertFalse(screen.isFinishing)
        // One more press on row 1 makes it 40, and with the total at 100 the default-colour slice
        // is gone.
        press(1, R.id.btnPlus, 1)
        assertEquals(listOf(60 to colours[0], 40 to colours[1]), slices(screen))
        // A further press on row 0 would bring the total to 110, so the alert appears. The summary
        // below still reads 60 and 40, showing that the press was not applied.
        press(0, R.id.btnPlus, 1)
        assertEquals("Total percentages can not exceed from 100", EventForm.alertMessage())
        EventForm.press(DialogInterface.BUTTON_POSITIVE)
        EventForm.rightButton(screen)
        EventForm.handBack(form, screen)
        assertEquals("60% ${dims[0].displayName} & 40% ${dims[1].displayName}", form.findViewById<TextView>(R.id.dowTxt).text.toString())

        val title = "Hike ${System.nanoTime()}"
        EventForm.fillRequired(form, title)
        EventForm.post(main, form)
        val stored = EventForm.awaitListed(calendar, title).single().eventDimensions!!
        // The stored dimensions keep the rows' order, and their percentages are read as Longs.
        assertEquals(listOf(dims[0].fkDimensionId to 60L, dims[1].fkDimensionId to 40L), stored.map { it.fkDimensionId to it.iPercentage })
    }
}
