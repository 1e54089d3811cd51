// Stands in for the CalendarView 1.x library (com.github.kizitonwose:CalendarView), not served here.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * A horizontally paged list of calendar pages. With boundaries each page is one month (in-dates and
 * out-dates fill its first and last rows); without them the weeks of the whole range run on. Either
 * way the rows are cut into pages of at most maxRowCount rows, so maxRowCount = 1 shows a week strip.
 * Day cells come from dayViewResource (bound by dayBinder), the page header from
 * monthHeaderResource (bound by monthHeaderBinder); XML sets them with cv_dayViewResource and
 * cv_monthHeaderResource.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = attrResource(attrs, "cv_dayViewResource")
        set(value) { field = value; update() }
    var monthHeaderResource = attrResource(attrs, "cv_monthHeaderResource")
        set(value) { field = value; update() }
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; update() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; update() }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    /**
     * Changing inDateStyle only rebuilds the pages in this stub: buildMonths always starts every
     * page's first row on firstDayOfWeek and fills it with in-dates, whatever the style, while in
     * the library FIRST_MONTH keeps in-dates only for the first month and NONE leaves them out.
     */
    var inDateStyle = InDateStyle.ALL_MONTHS
        set(value) { field = value; update() }
    var maxRowCount = 6
        set(value) { field = value; update() }
    var hasBoundaries = true
        set(value) { field = value; update() }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var months: List<CalendarMonth> = emptyList()
    private var lastReported: CalendarMonth? = null
    private val pageLayout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        layoutManager = pageLayout
        adapter = MonthAdapter()
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportMonth()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A jump made by code settles without a drag, so it is reported here.
                if (scrollState == SCROLL_STATE_IDLE) reportMonth()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        update()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index != -1) scrollToPosition(index)
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index != -1) smoothScrollToPosition(index)
    }

    fun scrollToDate(date: LocalDate) {
        val index = months.indexOfFirst { month -> month.weekDays.flatten().any { it.date == date && it.owner == DayOwner.THIS_MONTH } }
        if (index != -1) scrollToPosition(index)
    }

    /** Rebinds every page showing the date, including as an in-date or out-date. */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.flatten().any { it.date == date }) adapter?.notifyItemChanged(index)
        }
    }

    fun findFirstVisibleMonth(): CalendarMonth? {
        var index = pageLayout.findFirstCompletelyVisibleItemPosition()
        if (index == NO_POSITION) index = pageLayout.findFirstVisibleItemPosition()
        return months.getOrNull(index)
    }

    fun findFirstVisibleDay(): CalendarDay? =
        findFirstVisibleMonth()?.weekDays?.flatten()?.firstOrNull { it.owner == DayOwner.THIS_MONTH }

    fun findLastVisibleDay(): CalendarDay? =
        findFirstVisibleMonth()?.weekDays?.flatten()?.lastOrNull { it.owner == DayOwner.THIS_MONTH }

    private fun reportMonth() {
        val month = findFirstVisibleMonth() ?: return
        if (month !== lastReported) {
            lastReported = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun attrResource(attrs: AttributeSet?, name: String): Int {
        val attr = context.resources.getIdentifier(name, "attr", context.packageName)
        if (attrs == null || attr == 0) return 0
        val values = context.obtainStyledAttributes(attrs, intArrayOf(attr))
        return values.getResourceId(0, 0).also { values.recycle() }
    }

    private fun update() {
        months = buildMonths()
        lastReported = null
        adapter?.notifyDataSetChanged()
    }

    private fun buildMonths(): List<CalendarMonth> {
        val start = startMonth ?: return emptyList()
        val end = endMonth ?: return emptyList()
        val ranges = if (hasBoundaries) {
            generateSequence(start) { if (it < end) it.plusMonths(1) else null }.map { it.atDay(1) to it.atEndOfMonth() }.toList()
        } else {
            listOf(start.atDay(1) to end.atEndOfMonth())
        }
        val pages = ArrayList<CalendarMonth>()
        for ((first, last) in ranges) {
            val rows = ArrayList<List<CalendarDay>>()
            var rowStart = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
            while (!rowStart.isAfter(last)) {
                rows.add((0L..6L).map { rowStart.plusDays(it) }.map { date ->
                    val owner = when {
                        date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                        date.isAfter(last) -> DayOwner.NEXT_MONTH
                        else -> DayOwner.THIS_MONTH
                    }
                    CalendarDay(date, owner)
                })
                rowStart = rowStart.plusDays(7)
            }
            rows.chunked(maxRowCount.coerceAtLeast(1)).forEach { page ->
                pages.add(CalendarMonth(page.flatten().first { it.owner == DayOwner.THIS_MONTH }.date.yearMonth, page))
            }
        }
        return pages
    }

    private inner class MonthHolder(val page: LinearLayout) : ViewHolder(page) {
        var header: ViewContainer? = null
        val rows = ArrayList<List<ViewContainer>>()
    }

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val page = LinearLayout(parent.context)
            page.orientation = LinearLayout.VERTICAL
            page.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return MonthHolder(page)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val inflater = LayoutInflater.from(holder.page.context)
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (holder.header == null && headerBinder != null && monthHeaderResource != 0) {
                val view = inflater.inflate(monthHeaderResource, holder.page, false)
                holder.page.addView(view, 0)
                holder.header = headerBinder.create(view)
            }
            holder.header?.let { headerBinder?.bind(it, month) }
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            if (dayViewResource == 0) return
            while (holder.rows.size > month.weekDays.size) {
                holder.page.removeViewAt(holder.page.childCount - 1)
                holder.rows.removeAt(holder.rows.size - 1)
            }
            while (holder.rows.size < month.weekDays.size) {
                val row = LinearLayout(holder.page.context)
                holder.rows.add((0..6).map {
                    val view = inflater.inflate(dayViewResource, row, false)
                    row.addView(view, LinearLayout.LayoutParams(0, view.layoutParams.height, 1f))
                    binder.create(view)
                })
                holder.page.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            month.weekDays.forEachIndexed { r, week ->
                week.forEachIndexed { d, day -> binder.bind(holder.rows[r][d], day) }
            }
        }
    }
}
