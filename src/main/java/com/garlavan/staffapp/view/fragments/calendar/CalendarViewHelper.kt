/*
 * Drives a CalendarView that switches between a one-row week strip and a six-row month grid, keeps
 * one selected date and publishes a header title through monthTitle. setupCalendar must run first
 * because it assigns the lateinit calendarView, which every scrolling, selection and mode method
 * reads. A tap on a current-month day goes through DayViewContainer to selectDate, which rebinds
 * the old and new cells and then hands the listener a java.util.Calendar. The month scroll
 * listener rebuilds the title from the visible range, and in week mode that range can span two
 * months or years.
 */
package com.garlavan.staffapp.view.fragments.calendar

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garlavan.staffapp.R
import com.garlavan.staffapp.extensions.daysOfWeekFromLocale
import com.garlavan.staffapp.extensions.getDrawableCompat
import com.garlavan.staffapp.extensions.setTextColorRes
import com.garlavan.staffapp.util.toCalendar
import com.garlavan.staffapp.util.toLocalDate
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.kizitonwose.calendarview.utils.yearMonth
import java.util.Calendar
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class CalendarViewHelper {

    lateinit var calendarView: CalendarView
        private set
    /**
     * Formats only the month name, such as "March", so each title builder appends the year itself.
     */
    internal val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")

    val monthTitle = MutableLiveData("")

    /**
     * Captured once at construction, so the today highlight and the default scroll target stay on
     * this date for the helper's lifetime.
     */
    val today: LocalDate = LocalDate.now()
    private val daysOfWeek = daysOfWeekFromLocale()
    private val currentMonth = YearMonth.now()
    /**
     * Scrollable range is 21 months, from ten before to ten after the current month, both
     * inclusive.
     */
    private val startMonth = currentMonth.minusMonths(10)
    private val endMonth = currentMonth.plusMonths(10)

    private var onDaySelectListener: ((Calendar) -> Unit)? = null

    /**
     * Null until the first selection; the day binder compares each cell against it to draw the
     * selected background.
     */
    private var selectedDate: LocalDate? = null

    fun setupCalendar(calendar: CalendarView) {
        this@CalendarViewHelper.calendarView = calendar
        // The first locale day of the week becomes the first column of every row.
        calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        calendarView.scrollToMonth(currentMonth)
        bindDayView()
        bindMonthView()
        bindMonthScrollListener()
        // Starts in week mode with the same three settings showWeekView applies: one row,
        // FIRST_MONTH in-dates and no month boundaries, so rows flow continuously across months.
        calendarView.inDateStyle = InDateStyle.FIRST_MONTH
        calendarView.maxRowCount = 1
        calendarView.hasBoundaries = false
        // Deferred with post so the scroll runs after the view has been laid out with the new
        // settings.
        calendarView.post {
            calendarView.scrollToDate(today)
        }
        monthTitle.value = getCurrentMonthTitle()
    }

    private fun getCurrentMonthTitle(): String {

        val year = today.yearMonth.year.toString()
        return "${monthTitleFormatter.format(today.yearMonth)} $year"
    }

    /**
     * Same format as the current-month title but for any date, e.g. 2021-03-15 gives "March 2021".
     */
    private fun getFormattedSelectedDay(date: LocalDate): String {

        val year = date.yearMonth.year.toString()
        return "${monthTitleFormatter.format(date.yearMonth)} $year"
    }

    fun setOnDaySelectListener(listener: (Calendar) -> Unit) {
        onDaySelectListener = listener
    }

    fun selectDate(date: Calendar) {
        val localDate = date.toLocalDate()

        selectDate(localDate)
        // Only this overload sets the title directly; the LocalDate overload leaves it to the
        // scroll listener.
        monthTitle.value = getFormattedSelectedDay(localDate)
    }

    fun selectDate(date: LocalDate) {

        // The comparison runs inside the posted block, so reselecting the current date is a no-op.
        // Both the old and new dates are notified so the binder clears the old background and
        // draws the new one.
        calendarView.post {
            if (selectedDate != date) {
                val oldDate = selectedDate
                selectedDate = date
                oldDate?.let { calendarView.notifyDateChanged(it) }
                calendarView.notifyDateChanged(date)
                calendarView.scrollToDate(date)
            }
        }


    }

    fun showHideWeekView(arrow: ImageView, monthHeaderBar: View) {

        (calendarView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // A missing tag counts as "week", so the first toggle opens the month grid.
        val tag = arrow.tag as String? ?: "week"

        if (tag == "month") {
            arrow.tag = "week"
            arrow.setImageDrawable(arrow.getDrawableCompat(R.drawable.ic_dropdown))
            showWeekView(monthHeaderBar)
        } else {
            arrow.tag = "month"
            arrow.setImageDrawable(arrow.getDrawableCompat(R.drawable.ic_dropup))
            showMonthView(monthHeaderBar)
        }

    }

    private fun showWeekView(monthHeaderBar: View) {
        calendarView.inDateStyle = InDateStyle.FIRST_MONTH
        calendarView.maxRowCount = 1
        calendarView.hasBoundaries = false
        calendarView.post {
            if (selectedDate == null) {
                calendarView.scrollToDate(today)
            } else {
                calendarView.scrollToDate(selectedDate!!)
            }
        }
        monthHeaderBar.visibility = View.GONE
    }

    private fun showMonthView(monthHeaderBar: View) {
        // The visible range is read before the layout switches to six rows; the !! throws if no
        // day is visible.
        val firstVisibleDate = calendarView.findFirstVisibleDay()?.date!!
        val lastVisibleDate = calendarView.findLastVisibleDay()?.date!!
        // Caps the scroll target at two months past the current month.
        val now = YearMonth.now().plusMonths(2)
        calendarView.inDateStyle = InDateStyle.ALL_MONTHS
        calendarView.maxRowCount = 6
        calendarView.hasBoundaries = true
        // A week row inside one month scrolls to that month. A row such as 28 Mar to 3 Apr scrolls
        // to April, the month after the first visible day, unless April is later than the cap.
        if (firstVisibleDate.yearMonth == lastVisibleDate.yearMonth) {
            calendarView.post {
                calendarView.scrollToMonth(firstVisibleDate.yearMonth)
            }
        } else {
            calendarView.post {
                calendarView.scrollToMonth(minOf(firstVisibleDate.yearMonth.next, now))
            }
        }
        monthHeaderBar.visibility = View.VISIBLE
    }

    fun isMonthViewVisible(): Boolean {
        // Both values match what showMonthView sets, so week mode reports false.
        return calendarView.maxRowCount == 6 && calendarView.inDateStyle == InDateStyle.ALL_MONTHS
    }

    fun moveToNextMonth() {
        // Does nothing when no month is visible. In week mode the first visible "month" is a row,
        // so this jumps from that row's month.
        calendarView.findFirstVisibleMonth()?.let {
            calendarView.smoothScrollToMonth(it.yearMonth.next)
        }
    }

    fun moveToPreviousMonth() {
        calendarView.findFirstVisibleMonth()?.let {
            calendarView.smoothScrollToMonth(it.yearMonth.previous)
        }
    }

    private fun bindDayView() {
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()
                // Days owned by a neighbouring month are grey with no background and never show a
                // highlight.
                if (day.owner == DayOwner.THIS_MONTH) {


                    when (day.date) {

                        // Today is matched first, so a selected today keeps the today background
                        // rather than the selected one.
                        today -> {
                            textView.setTextColorRes(R.color.colorWhite)
                            textView.setBackgroundResource(R.drawable.calendar_today_bg)
                        }

                        selectedDate -> {
                            textView.setTextColorRes(R.color.colorWhite)
                            textView.setBackgroundResource(R.drawable.calendar_selected_bg)
                        }

                        else -> {
                            textView.setTextColorRes(R.color.colorBlack)
                            textView.background = null
                        }
                    }


                } else {

                    textView.setTextColorRes(R.color.secondary_grey)
                    textView.background = null
                }
            }
        }
    }

    private fun bindMonthView() {
        calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)
                override fun bind(container: MonthViewContainer, month: CalendarMonth) {

                    //add week days title
                    if (container.legendLayout.tag == null) {
                        container.legendLayout.tag = month.yearMonth
                        container.legendLayout.children.map { it as TextView }
                            .forEachIndexed { index, textView ->
                                textView.text =
                                    daysOfWeek[index].name.first().toString()
                                textView.setTextColorRes(R.color.colorPrimaryDark)
                            }
                    }

                }
            }
    }

    private fun bindMonthScrollListener() {
        // Installed in a post, after the initial setup scrolls have been queued.
        calendarView.post {
            calendarView.monthScrollListener =
                { calendarMonth: CalendarMonth ->

                    monthTitle.value = if (calendarView.maxRowCount == 6) {
                        val year = calendarMonth.yearMonth.year.toString()
                        "${monthTitleFormatter.format(calendarMonth.yearMonth)} $year"
                    } else {
                        val firstDay = calendarMonth.weekDays.first().first().date
                        val lastDay = calendarMonth.weekDays.last().last().date
                        if (firstDay.yearMonth == lastDay.yearMonth) {
                            val year = firstDay.yearMonth.year.toString()
                            "${monthTitleFormatter.format(firstDay)} $year"
                        } else {
                            // A row from 29 Dec 2020 to 4 Jan 2021 gives "December - January 2020
                            // - 2021".
                            val month = "${monthTitleFormatter.format(firstDay)} - ${
                                monthTitleFormatter.format(lastDay)
                            }"

                            val year = if (firstDay.year == lastDay.year) {
                                "${firstDay.yearMonth.year}"
                            } else {
                                "${firstDay.yearMonth.year} - ${lastDay.yearMonth.year}"
                            }
                            "$month $year"
                        }
                    }
                }
        }
    }


    inner class DayViewContainer(view: View) : ViewContainer(view) {
        val textView: TextView = view.findViewById(R.id.exOneDayText)
        /**
         * Assigned in bind before the view can be clicked.
         */
        lateinit var day: CalendarDay

        init {
            // Clicks on days owned by a neighbouring month are ignored.
            view.setOnClickListener {
                if (day.owner == DayOwner.THIS_MONTH) {
                    selectDate(day.date)
                    // selectDate only queues its redraw, so the listener runs before the new
                    // highlight appears.
                    onDaySelectListener?.invoke(day.date.toCalendar())
                }
            }
        }
    }

    inner class MonthViewContainer(view: View) : ViewContainer(view) {
        val legendLayout: LinearLayout = view.findViewById(R.id.legendLayout)

    }

}
