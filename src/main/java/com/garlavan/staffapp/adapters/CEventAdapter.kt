package com.garlavan.staffapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ListItemBlankBinding
import com.garlavan.staffapp.databinding.ListItemEventBinding
import com.garlavan.staffapp.databinding.ListItemHeaderSectionNoPaddingBinding
import com.garlavan.staffapp.extensions.loadImage
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.model.calendar.CalendarItemSection
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.garlavan.staffapp.util.TimeUtils
import java.util.Locale

/**
 * Adapter that supports events and header types
 *
 * @param context the context
 * @param eventClickListener the event click listener invoked when a user clicks an event within the list
 */
class CEventAdapter(context: Context, private val eventClickListener: (CalendarEvent) -> Unit) : BaseAdapter() {
    /**
     * The caller's list is stored and mutated in place. The append methods add to it, and
     * applySearchFilter clears it.
     */
    private var items: ArrayList<ICalendarEvent>? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Initially sets the items to be displayed in this list
     *
     * @param events the list of events that comprise the list adapter
     */
    fun setItems(events: ArrayList<ICalendarEvent>) {
        items = events
    }

    /**
     * Applies a new search filter to the list by clearing the current list and adding the new array of events
     *
     * @param events the new list of events to display to the user that correspond to the search
     */
    fun applySearchFilter(events: ArrayList<ICalendarEvent>) {
        // Empties the previously held list object before swapping in the new one, so any other
        // holder of that reference sees it empty.
        if (items != null && items!!.isNotEmpty()) {
            items!!.clear()
        }
        items = events
        notifyDataSetChanged()
    }

    /**
     * Adds new items to the top of the adapter set
     *
     * @param events the list of new events to add to the top of the list
     */
    fun preAppendItems(events: ArrayList<ICalendarEvent>) {
        // Does not call notifyDataSetChanged, so the caller must notify the list after prepending.
        if (items != null) {
            items!!.addAll(0, events)
        } else {
            items = events
        }
    }

    /**
     * Adds new items to the bottom of the adapter set
     *
     * @param events the list of new events to add to the bottom of the list
     */
    fun appendItems(events: ArrayList<ICalendarEvent>) {
        // Does not call notifyDataSetChanged, so the caller must notify the list after appending.
        if (items != null) {
            items!!.addAll(events)
        } else {
            items = events
        }
    }

    /**
     * Gets the position within the list of a section given it's date string
     *
     * @param date  the date string which corresponds to a section within the list
     * @return      the position of the section within the list, or -1 if there is no matching section for the provided date
     */
    fun getSectionPositionByDate(date: String): Int {
        var position = 0
        if (items != null) {
            for (calendarEventObj in items!!) {
                // Incremented before the match, so the result is the adapter position, which
                // counts the leading blank row. A section at items[0] returns 1.
                ++position
                if (calendarEventObj is CalendarItemSection) {
                    if (calendarEventObj.title == date) {
                        return position
                    }
                }
            }
        }
        return -1
    }

    /**
     * Denotes whether the adapter has items in it or not.
     *
     * @return      true if the adapter already has some items or false if it's empty
     */
    fun hasItems(): Boolean {
        return if (items != null) {
            items!!.size > 0
        } else {
            false
        }
    }

    /**
     * Takes an index into items, not an adapter position. It returns null only when no list was
     * ever set, and an out-of-range index throws.
     */
    override fun getItem(position: Int): ICalendarEvent? {
        return if (items != null) {
            items!![position]
        } else {
            null
        }
    }

    /**
     * One extra row for the blank item at adapter position 0, so even with no items the count is
     * 1.
     */
    override fun getCount(): Int {
        return if (items != null) {
            items!!.size + 1
        } else {
            0 + 1
        }
    }

    /**
     * Position 0 is always the blank row. Every other position maps to items[position - 1].
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 || (items != null && position == items!!.size + 1)) {
            return VIEW_TYPE_EMPTY
        }
        if (items != null && getItem(position - 1)!!.isSection) {
            return VIEW_TYPE_HEADER
        }
        return VIEW_TYPE_EVENT
    }

    override fun getView(itemPosition: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val type = getItemViewType(itemPosition)
        // Converts the adapter position to an index into items, skipping the blank row.
        val position = itemPosition - 1
        when (type) {
            VIEW_TYPE_EVENT -> {
                val viewHolderEvent: ViewHolderEvent
                // The tag check makes sure a recycled view holding a different holder type is
                // re-inflated rather than cast.
                if (convertView == null || convertView.tag !is ViewHolderEvent) {
                    val listItemEventBinding = ListItemEventBinding.inflate(layoutInflater)
                    convertView = listItemEventBinding.root
                    viewHolderEvent = ViewHolderEvent(listItemEventBinding)
                    convertView.tag = viewHolderEvent
                } else {
                    viewHolderEvent = convertView.tag as ViewHolderEvent
                }
                if (items != null && !items!!.isEmpty()) {
                    viewHolderEvent.setData(getItem(position) as CalendarEvent)
                }
            }
            VIEW_TYPE_HEADER -> {
                val viewHolderHeader: ViewHolderHeader
                if (convertView == null || convertView.tag !is ViewHolderHeader) {
                    val listItemHeaderSectionNoPaddingBinding = ListItemHeaderSectionNoPaddingBinding.inflate(
                            layoutInflater)
                    convertView = listItemHeaderSectionNoPaddingBinding.root
                    viewHolderHeader = ViewHolderHeader(listItemHeaderSectionNoPaddingBinding)
                    convertView.tag = viewHolderHeader
                } else {
                    viewHolderHeader = convertView.tag as ViewHolderHeader
                }

                if (items != null && !items!!.isEmpty()) {
                    viewHolderHeader.setData(getItem(position) as CalendarItemSection)
                }
            }
            VIEW_TYPE_EMPTY -> {
                // Any recycled view is kept here without checking its tag.
                if (convertView == null) {
                    val listItemBlankBinding = ListItemBlankBinding.inflate(layoutInflater)
                    convertView = listItemBlankBinding.root
                    convertView.tag = ViewHolderEmpty()
                }
            }
        }
        return convertView!!
    }

    /**
     * Ids equal positions, so an item's id changes when items are prepended.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Must cover the view type constants, which are 0 through 2.
     */
    override fun getViewTypeCount(): Int {
        return 3
    }

    inner class ViewHolderEvent(private val binding: ListItemEventBinding) {

        fun setData(calendarEvent: CalendarEvent) {
            val startTime = TimeUtils.getTimeHMMa(calendarEvent.iStartedDate)
            val endTime = TimeUtils.getTimeHMMa(calendarEvent.iEndedDate)
            val dateStr = if (calendarEvent.isAllDay)
                "All Day Event"
            else
                "$startTime - $endTime"

            // Upper-cased with the device locale, e.g. "All Day Event" becomes "ALL DAY EVENT".
            binding.tvEventTime.text = dateStr.uppercase(Locale.getDefault())
            binding.tvEventTitle.text = calendarEvent.title.capitalize()
            binding.tvEventDetail.text = ""
            calendarEvent.location?.let {
                var details = it.vName
                if (calendarEvent.isOffSite) {
                    details = "$details (offsite)"
                }
                binding.tvEventDetail.text = details
            }

            val iconUrl = calendarEvent.getDimensionIcon()
            // Falls back to the bundled calendar drawable when the event has no icon.
            if (iconUrl.isNotEmpty()) {
                binding.ivEventIcon.loadImage(iconUrl)
            } else {
                binding.ivEventIcon.loadImage(R.drawable.calendar_blue)
            }

            val eventAttendance = calendarEvent.eventAttendances
            // && binds tighter than ||. The icon shows when there are attendances and a positive
            // total count, or when the bulk attendance is positive.
            if (eventAttendance != null && eventAttendance.isNotEmpty() && calendarEvent.getAttendanceTotalCount() > 0 ||
                    calendarEvent.iBulkAttendance != null && calendarEvent.iBulkAttendance!! > 0) {
                binding.ivAttendanceIcon.visibility = View.VISIBLE
            } else {
                binding.ivAttendanceIcon.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                eventClickListener.invoke(calendarEvent)
            }
        }
    }

    /**
     * A view holder for a header view type
     *
     * @param binding the header view binding
     */
    inner class ViewHolderHeader(private val binding: ListItemHeaderSectionNoPaddingBinding) {

        fun setData(section: CalendarItemSection) {
            // Header rows never react to long presses.
            binding.root.isLongClickable = false
            binding.root.setOnLongClickListener(null)
            binding.headerDateText.text = section.title.uppercase(Locale.getDefault())
        }
    }

    inner class ViewHolderEmpty

    companion object {
        const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_EVENT = 1
        private const val VIEW_TYPE_EMPTY = 2
    }
}
