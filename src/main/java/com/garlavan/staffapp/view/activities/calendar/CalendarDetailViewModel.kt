/*
 * Shows one selected calendar event in data-bound views and deletes it on request. The event is
 * read from AppManager once, when the view model is built. `initData` fills the observable text
 * fields from it. `bindTagsView` and `bindDowChartData` build tag chips, legend rows and pie-chart
 * data from its tags and dimensions. `deleteEvent` picks one of three repository delete calls from
 * the instance flag and whether the event has an occurrence id. Each delete first posts a loading
 * state to `networkStateData`; its listener then replaces that with a finished state holding
 * either the response or an error message.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.databinding.ChipViewBinding
import com.garlavan.staffapp.databinding.DowTextBinding
import com.garlavan.staffapp.extensions.setColorDrawable
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.TimeUtils
import com.garlavan.staffapp.view.custom.CustomPieChart
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class CalendarDetailViewModel : BaseViewModel() {
    /**
     * Captured once at construction, so later changes to AppManager's selected event are not seen
     * here. Every method below does nothing, or hides its views, when this is null.
     */
    val event = AppManager.instance.selectedEvent

    val eventTitle = ObservableField<String>()
    val eventTime = ObservableField<String>()
    val eventRepeat = ObservableField<String>()
    val eventLocation = ObservableField<String>()
    val dimensionIcon = ObservableField<String>()
    val eventDate = ObservableField<String>()

    val eventDepartments = ObservableField<String>()
    val eventServiceLevels = ObservableField<String>()
    val eventCoordinators = ObservableField<String>()
    val eventCapacity = ObservableField<String>()

    /**
     * Departments, service levels and coordinators are set only when there is something to show.
     * When their lists are empty or missing, those fields keep the value they already held, which
     * is null on a fresh view model.
     */
    fun initData() {
        event?.let {
            eventTitle.set(it.title.capitalize())
            val startTime = TimeUtils.getTimeHMMa(it.iStartedDate)
            val endTime = TimeUtils.getTimeHMMa(it.iEndedDate)
            // An all-day event shows the fixed label instead of the start–end range. Either string
            // is upper-cased before it is stored.
            val time = (if (it.isAllDay) "All Day Event" else "$startTime - $endTime").uppercase()
            eventTime.set(time)
            if (!it.readableRecPattern.isNullOrEmpty())
                eventRepeat.set(it.readableRecPattern)
            else eventRepeat.set("Does not repeat")
            // This text is kept only when the event has no location. Otherwise the venue name
            // replaces it, with " (offsite)" appended when `isOffSite` is true.
            var location: String? = "All Service Level"
            it.location?.let { loc ->
                location = loc.vName
                if (it.isOffSite) location += " (offsite)"
            }
            eventLocation.set(location)
            dimensionIcon.set(it.getDimensionIcon())
            var date = TimeUtils.getDisplayDate(it.iStartedDate)
            eventDate.set(date)

            if (!it.eventDepartments.isNullOrEmpty())
                // The `!!` on each entry and on its department throws if the list contains a null
                // entry or an entry with no department.
                eventDepartments.set(it.eventDepartments.joinToString { d -> d!!.department!!.name })

            if (!it.eventServiceLevels.isNullOrEmpty())
                eventServiceLevels.set(it.eventServiceLevels.joinToString { s -> s!!.serviceLevel!!.name })

            val coordinators = it.activityCoordinators
            if (!coordinators.isNullOrEmpty()) {
                // Example: the event's user has id 7 and the coordinators have `fkUserId` 7 and 9.
                // The entry for 7 is dropped, and the text is the user's name, a comma, then the
                // name of the entry for 9. With no event user, all coordinator names are joined as
                // they come.
                val coordinatorString = if (it.user != null) {
                    // the event's own user is listed first, so leave it out of the other coordinators
                    val otherCoordinators = coordinators.filter { act -> act.fkUserId != it.user.id }
                    if (otherCoordinators.isNotEmpty()) {
                        "${it.user.getName()}, ${
                            otherCoordinators.joinToString { data -> data.name }
                        }"
                    } else {
                        it.user.getName()
                    }
                } else {
                    coordinators.joinToString { data -> data.name }
                }
                eventCoordinators.set(coordinatorString)
            } else if (it.user != null) {
                eventCoordinators.set(it.user.getName())
            }

            // A null capacity stores null rather than an empty string.
            eventCapacity.set(it.capacity?.toString())
        }
    }

    /**
     * Old chips are removed first so repeated calls do not stack duplicates. Tags are sorted by
     * their text, one chip per tag, and a null tag entry throws on the `!!`.
     */
    fun bindTagsView(layout: ChipGroup) {
        layout.removeAllViews()
        event?.let {
            if (!it.eventTags.isNullOrEmpty()) {
                var inflater = LayoutInflater.from(layout.context)
                it.eventTags.sortedBy { b -> b!!.vTagActualText }.forEach { tag ->
                    val binding = ChipViewBinding.inflate(inflater)
                    val chip = binding.root as Chip
                    chip.text = tag!!.vTagActualText
                    layout.addView(binding.root)
                }
            }
        }
    }

    /**
     * Builds one legend row and one slice per dimension with a positive percentage. `points` and
     * `colors` are filled in the same order, so slice i gets colour i. Example: percentages 60, 0
     * and 40 give points [60, 40] and two legend rows. The chart is hidden when the event is null,
     * it has no dimensions, or no percentage is above zero.
     */
    fun bindDowChartData(layout: LinearLayout, dowChart: CustomPieChart) {
        layout.removeAllViews()
        if (event == null) {
            dowChart.visibility = View.GONE
            return
        }
        event?.let {
            if (!it.eventDimensions.isNullOrEmpty()) {
                dowChart.visibility = View.VISIBLE
                val points = ArrayList<Float>(it.eventDimensions.size)
                val colors = ArrayList<Int>(it.eventDimensions.size)
                // Becomes true once any slice is added. If every percentage is zero or less, it
                // stays false and the chart is hidden.
                var chartValue = false
                var inflater = LayoutInflater.from(layout.context)
                it.eventDimensions.forEach { dim ->
                    val per = dim!!.iPercentage!!
                    if (per > 0) {
                        points.add(per.toFloat())
                        val dimColor = it.getDimensionColorById(dim.fkDimensionId!!)
                        // A dimension with no colour string falls back to the fixed default
                        // colour.
                        val color = if (dimColor.isNotEmpty()) Color.parseColor(dimColor)
                        else {
                            Color.parseColor("#2196F3")
                        }
                        colors.add(color)
                        val binding = DowTextBinding.inflate(inflater)
                        binding.colorBg.setColorDrawable(color, 1)
                        binding.messageTV.text =
                            "${it.getDimensionNameById(dim.fkDimensionId)}: ${per}%"
                        layout.addView(binding.root)
                        chartValue = true
                    }
                }
                if (chartValue) {
                    dowChart.setDataPoints(points)
                    dowChart.setSliceColor(colors)
                } else {
                    dowChart.visibility = View.GONE
                    return
                }
            } else {
                dowChart.visibility = View.GONE
                return
            }
        }
    }


    /**
     * The three conditions cannot overlap, so at most one request is sent. Instance with no
     * occurrence id deletes the event outright. Instance with an occurrence id deletes that
     * occurrence. Series with an occurrence id deletes the series. A series delete with no
     * occurrence id matches no branch, so nothing is sent and no state is posted.
     */
    fun deleteEvent(isInstance: Boolean) {
        if (isInstance && event != null && event.occurrenceId == null) {
            deleteNoRecEvent(event.id!!)
        }
        if (isInstance && event != null && event.occurrenceId != null) {
            deleteInstanceOfEvent(event.id!!, event.occurrenceId)
        }
        if (!isInstance && event != null && event.occurrenceId != null) {
            deleteSeriesOfEvent(event.id!!, event.occurrenceId)
        }
    }

    /**
     * Shared by the instance and series deletes. An empty error string is replaced by a generic
     * message so observers always get some text. Both outcomes end the loading state.
     */
    private val deleteEventListener: RepoResponseListener<Any> =
        object : RepoResponseListener<Any>() {
            override fun onSuccess(response: Any) {
                networkStateData.value = ApiCallState(false, data = response)
            }

            override fun onError(error: String) {
                if (error.isEmpty()) {
                    networkStateData.value =
                        ApiCallState(
                            false,
                            error = "Event can not delete at this time."
                        )
                } else {
                    networkStateData.value = ApiCallState(false, error = error)
                }
            }
        }


    private fun deleteInstanceOfEvent(activityId: Long, occurrenceId: Long) {
        StaffApplication.getCalendarRepository().apply {
            // The loading state is posted before the request so observers show progress until the
            // listener replaces it.
            networkStateData.value = ApiCallState(true, "Deleting Event")
            deleteEventInstance(activityId, occurrenceId, event!!, deleteEventListener)
        }
    }


    private fun deleteSeriesOfEvent(activityId: Long, occurrenceId: Long) {
        StaffApplication.getCalendarRepository().apply {
            networkStateData.value = ApiCallState(true, "Deleting Series")
            deleteEventSeries(
                activityId,
                occurrenceId,
                event!!, deleteEventListener
            )
        }
    }


    /**
     * This uses its own listener typed to a String response, but the success and error handling
     * match `deleteEventListener`.
     */
    private fun deleteNoRecEvent(activityId: Long) {
        StaffApplication.getCalendarRepository().apply {
            networkStateData.value = ApiCallState(true, "Deleting Event")
            deleteNonRecEvent(activityId, event!!, object : RepoResponseListener<String>() {
                override fun onSuccess(response: String) {
                    networkStateData.value = ApiCallState(false, data = response)
                }

                override fun onError(error: String) {
                    if (error.isEmpty()) {
                        networkStateData.value =
                            ApiCallState(
                                false,
                                error = "Event can not delete at this time."
                            )
                    } else {
                        networkStateData.value = ApiCallState(false, error = error)
                    }
                }
            })
        }
    }
}
