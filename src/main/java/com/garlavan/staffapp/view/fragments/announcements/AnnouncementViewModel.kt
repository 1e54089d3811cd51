/*
 * Loads announcements in 20-day windows that step backward from today, keeps every loaded item in
 * allAnnouncements, and reports each request through networkStateData as an ApiCallState. A
 * refresh resets the window to today and clears the list; pagination moves the window to the days
 * just before the previous one. Display lists for all items, a single type or the list left after
 * a delete are rebuilt from allAnnouncements by inserting a section header wherever the formatted
 * creation date changes.
 */
package com.garlavan.staffapp.view.fragments.announcements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.model.announcement.AnnouncementData
import com.garlavan.staffapp.model.announcement.AnnouncementResponse
import com.garlavan.staffapp.model.calendar.CalendarItemSection
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.garlavan.staffapp.repository.AnnouncementsRepository
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.AnnouncementListingType
import com.garlavan.staffapp.util.TimeUtils
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState
import java.util.ArrayList
import java.util.Calendar

class AnnouncementViewModel : BaseViewModel() {
    private val announcementsRepository: AnnouncementsRepository =
        StaffApplication.getAnnouncementsRepository()
    /**
     * Upper bound of the current request window; reset to now on refresh.
     */
    private var maxMonth: Calendar = Calendar.getInstance()
    /**
     * Lower bound of the current request window; pagination moves it back another 20 days each
     * call.
     */
    private var minMonth: Calendar = Calendar.getInstance()
    val allAnnouncements = ArrayList<AnnouncementData>()
    /**
     * Set true after any non-empty page and false after an empty one.
     */
    var canLoadMore = false

    /**
     * observable for the saved announcement filter
     * */
    val saveAnnouncementFilterListener: MutableLiveData<HashMap<String, ArrayList<Long>>> =
        MutableLiveData()
    /**
     * Read-only view of saveAnnouncementFilterListener for observers.
     */
    val saveAnnouncementFilterBtn: LiveData<HashMap<String, ArrayList<Long>>> =
        saveAnnouncementFilterListener

    fun loadAnnouncements(paginated: Boolean) {
        // if user wants to paginate data
        // we set max month to one day before the previous min month
        // and move min month 20 days backward
        if (paginated) {
            // Example: after a refresh the window is now-20d..now; the next page gives max =
            // now-21d and, after the shift at the next step, min = now-40d.
            maxMonth = minMonth.clone() as Calendar
            maxMonth.add(Calendar.DATE, -1)
        } else {
            minMonth = Calendar.getInstance()
            maxMonth = Calendar.getInstance()
            allAnnouncements.clear()
        }

        minMonth.add(Calendar.DATE, -20)

        // Loading state is posted before the repository call, so observers see it first.
        networkStateData.value = ApiCallState(loading = true, loadingMsg = "Loading Announcements")
        announcementsRepository.loadAnnouncements(
            minMonth,
            maxMonth,
            object : RepoResponseListener<AnnouncementResponse>() {
                override fun onSuccess(response: AnnouncementResponse) {
                    if (response.count != null && response.count!! > 0) {
                        canLoadMore = true
                        // allAnnouncements grows by each page, but the success state below carries
                        // only this page's items with headers.
                        allAnnouncements.addAll(response.items!!)
                        networkStateData.setValue(
                            ApiCallState(
                                loading = false,
                                data = getAnnouncementsListWithHeaderSections(response.items!!)
                            )
                        )
                    } else {
                        canLoadMore = false
                        // An empty refresh is reported as an error message, while an empty page
                        // just ends loading.
                        if (!paginated) {
                            networkStateData.setValue(
                                ApiCallState(
                                    loading = false,
                                    error = "no announcements posted."
                                )
                            )
                        } else {
                            networkStateData.setValue(ApiCallState(loading = false))
                        }
                    }
                }

                override fun onError(error: String) {
                    networkStateData.setValue(ApiCallState(loading = false, error = error))
                }
            })
    }

    /**
     * Sorts a copy newest first, then walks it once, adding a CalendarItemSection each time the
     * header text differs from the last one. Example: items dated A, A, B yield header A, item,
     * item, header B, item. Empty input returns an empty list.
     */
    private fun getAnnouncementsListWithHeaderSections(events: List<AnnouncementData>): ArrayList<ICalendarEvent> {
        // sort a copy of the data by created at time, newest first
        val list: List<AnnouncementData> =
            events.sortedByDescending { it.createdAtTimestamp!! }
        val displayEvents: ArrayList<ICalendarEvent> = ArrayList()

        var lastAddedHeader = ""
        for (announcement in list) {
            val header =
                TimeUtils.convertTimeStampForSectionHeader(announcement.createdAtTimestamp!!)
            if (lastAddedHeader != header) {
                displayEvents.add(CalendarItemSection(header, false))
                lastAddedHeader = header
            }
            displayEvents.add(announcement)
        }
        return displayEvents
    }

    /**
     * Recomputed on every read from the full accumulated list.
     */
    val allAnnouncementsData: ArrayList<ICalendarEvent>
        get() = getAnnouncementsListWithHeaderSections(allAnnouncements)

    fun getFilterList(announcementType: AnnouncementListingType): ArrayList<ICalendarEvent> {
        // Matches each item's type against the listing type's type value.
        val filterList = allAnnouncements.filter { a -> a.type == announcementType.type }
        return if (filterList.isNotEmpty()) getAnnouncementsListWithHeaderSections(filterList) else ArrayList()
    }

    fun deleteAnnouncement(announcement: AnnouncementData) {
        networkStateData.value = ApiCallState(loading = true, loadingMsg = "Deleting Announcements")
        announcementsRepository.deleteAnnouncement(announcement, object : RepoResponseListener<String>() {
            override fun onSuccess(response: String) {
                // Removes every entry whose id equals the deleted one.
                val reducedList = allAnnouncements.filter { it.id != announcement.id }
                // Observers get two states in a row: first the confirmation text, then the rebuilt
                // list.
                networkStateData.value =
                    ApiCallState(loading = false, data = "Your announcement was deleted.")
                allAnnouncements.clear()
                allAnnouncements.addAll(reducedList)
                networkStateData.value = ApiCallState(
                    loading = false,
                    data = getAnnouncementsListWithHeaderSections(reducedList)
                )
            }

            override fun onError(error: String) {
                networkStateData.setValue(ApiCallState(loading = false, error = error))
            }
        })
    }
}
