/*
 * Loads the chat participants of one resident through the messages repository, keeps them in
 * allParticipants, and turns them into flat lists where a section header comes before the family
 * members and another comes before the staff members. getAllParticipants must run first, because
 * every filter and reset only reads the list it fills; before its success callback they return
 * empty lists. Load results and errors are published through the inherited network state, while
 * the filter methods return their lists directly to the caller. selectedResidents is shared state:
 * the single-section filters fill it with that section's ids, and resetItems empties it.
 */
package com.garlavan.staffapp.view.activities.messages

import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.model.calendar.CalendarItemSection
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.garlavan.staffapp.model.messages.ChatParticipant
import com.garlavan.staffapp.repository.MessagesRepository
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.view.activities.residents.ResidentsViewModel
import com.garlavan.staffapp.viewstate.ApiCallState

class ParticipantViewModel : ResidentsViewModel() {
    private val messagesRepository: MessagesRepository = StaffApplication.getMessagesRepository()

    /**
     * Filled only by a successful load; the filter methods read it but never change it.
     */
    val allParticipants = ArrayList<ChatParticipant>()

    /**
     * Ids of the participants in the section last built by filterFamilyMembers or
     * filterStaffMembers; each of those calls clears it first, so it never mixes both sections.
     */
    var selectedResidents = ArrayList<Long>()

    fun getAllParticipants(residentId: Long) {
        // Cleared before the request so a reload does not append the new response to old
        // participants; until a callback runs, the filters see an empty list.
        allParticipants.clear()

        getNetworkStateData().value = ApiCallState(true, "Loading Participants")

        messagesRepository.getAllParticipants(residentId, object : RepoResponseListener<List<ChatParticipant>>() {
            override fun onSuccess(response: List<ChatParticipant>) {
                //add to the list of all the participants
                if (response.isNotEmpty()) {
                    allParticipants.addAll(response)

                    val itemList = getParticipantsListWithHeaderSections(response)

                    getNetworkStateData().value = ApiCallState(false, data = itemList)
                } else {
                    // An empty response leaves allParticipants empty and reports an error instead
                    // of publishing an empty list.
                    getNetworkStateData().value = ApiCallState(
                        false,
                        error = "No data found"
                    )
                }
            }

            override fun onError(error: String) {
                // allParticipants stays empty here because of the clear at the start.
                getNetworkStateData().value = ApiCallState(false, error = error)
            }
        })
    }

    //filter the loaded participants by name and by the selected ids
    fun filterEventsForSearch(
        query: String,
        selectedFilters: ArrayList<Long>?
    ): ArrayList<ICalendarEvent> {
        val filteredList = ArrayList<ChatParticipant>()

        // There are four cases. With a query and ids, a participant is kept when its name contains
        // the query, ignoring case, and its id is listed. With ids alone, only listed ids are
        // kept. With a query alone, only names are matched. With neither, everything is returned.
        // For example, the query "an" with ids [7] keeps "Anna" only if her id is 7. A null id
        // list counts as no ids.
        if (query.isNotEmpty() && (selectedFilters != null && selectedFilters.isNotEmpty())) {
            allParticipants.filter {
                // fullName must be non-null for every participant, or the !! throws.
                val nameMatched = it.fullName!!.contains(query, true)
                if (nameMatched) {
                    it.id in selectedFilters
                } else {
                    false
                }
            }.toList().forEach {
                filteredList.add(it)
            }
            return getParticipantsListWithHeaderSections(filteredList)
        } else if (query.isEmpty() && (selectedFilters != null && selectedFilters.isNotEmpty())) {
            allParticipants.filter { it.id in selectedFilters }.toList().forEach {
                filteredList.add(it)
            }
            return getParticipantsListWithHeaderSections(filteredList)
        } else if (query.isNotEmpty() && (selectedFilters == null || selectedFilters.isEmpty())) {
            allParticipants.filter {
                it.fullName!!.contains(query, true)
            }.toList().forEach {
                filteredList.add(it)
            }
        } else {
            filteredList.addAll(allParticipants)
        }
        return getParticipantsListWithHeaderSections(filteredList)
    }

    fun applyGroupFilter(selectedFilters: ArrayList<Long>): ArrayList<ICalendarEvent> {
        // An id list that matches nothing gives an empty result with no headers.
        val filteredList = allParticipants.filter { it.id in selectedFilters }
        return getParticipantsListWithHeaderSections(
            if (filteredList.isNotEmpty()) {
                ArrayList<ChatParticipant>(filteredList)
            } else {
                ArrayList()
            }
        )
    }

    fun resetItems(): ArrayList<ICalendarEvent> {
        // Both sections are shown again, so the ids of one section no longer narrow a search.
        selectedResidents.clear()
        // The full list is sorted and sectioned again, so the result has the same shape as the
        // list the load published.
        return getParticipantsListWithHeaderSections(allParticipants)
    }

    fun filterFamilyMembers(): ArrayList<ICalendarEvent> {
        val itemList = ArrayList<ICalendarEvent>()
        val unfilteredList = ArrayList<ChatParticipant>()
        val filteredList = ArrayList<ChatParticipant>()

        var familyMemberCheckedCount = 0
        // Cleared before the loop so it ends up holding exactly the family ids, in allParticipants
        // order; unlike the shared helper, this list is not sorted by name.
        selectedResidents.clear()

        for (item in allParticipants) {
            // isFamilyMember and id must be non-null for each participant, or the !! throws.
            if (item.isFamilyMember!!) {
                unfilteredList.add(item)
                selectedResidents.add(item.id!!)
                if (item.isChecked) {
                    familyMemberCheckedCount += 1
                }
            }
        }

        //If the group doesn't contain any member then hide it
        if (unfilteredList.size > 0) {
            //Header, checked when every member is checked
            if (familyMemberCheckedCount > 0 && familyMemberCheckedCount == unfilteredList.size) {
                // The header is checked only when every member is checked: 3 of 3 gives true,
                // while 2 of 3 or 0 of 0 gives false.
                itemList.add(
                    CalendarItemSection(
                        "FAMILY MEMBERS",
                        true
                    )
                )
            } else {
                itemList.add(
                    CalendarItemSection(
                        "FAMILY MEMBERS",
                        false
                    )
                )
            }

            // These copies only retype the list; only elements that are ICalendarEvent reach
            // itemList.
            filteredList.addAll(unfilteredList.filterIsInstance<ChatParticipant>().toMutableList())
            itemList.addAll(filteredList.filterIsInstance<ICalendarEvent>().toMutableList())
        }


        return itemList
    }

    fun filterStaffMembers(): ArrayList<ICalendarEvent> {
        val itemList = ArrayList<ICalendarEvent>()
        val unfilteredList = ArrayList<ChatParticipant>()
        val filteredList = ArrayList<ChatParticipant>()

        var staffMemberCheckedCalled = 0
        selectedResidents.clear()

        for (item in allParticipants) {
            // Membership here comes from isStaffMember, while the shared helper puts every
            // non-family participant under staff, so a participant flagged as neither shows up in
            // the staff section only through the helper.
            if (item.isStaffMember!!) {
                unfilteredList.add(item)
                // After this call, selectedResidents holds the staff ids, replacing any family ids
                // left by filterFamilyMembers.
                selectedResidents.add(item.id!!)
                if (item.isChecked) {
                    staffMemberCheckedCalled += 1
                }
            }
        }

        //If the group doesn't contain any member then hide it
        if (unfilteredList.size > 0) {
            //Header, checked when every member is checked
            if (staffMemberCheckedCalled > 0 && staffMemberCheckedCalled == unfilteredList.size) {
                itemList.add(
                    CalendarItemSection(
                        "STAFF MEMBERS",
                        true
                    )
                )
            } else {
                itemList.add(
                    CalendarItemSection(
                        "STAFF MEMBERS",
                        false
                    )
                )
            }

            filteredList.addAll(unfilteredList.filterIsInstance<ChatParticipant>().toMutableList())
            itemList.addAll(filteredList.filterIsInstance<ICalendarEvent>().toMutableList())
        }


        return itemList
    }

    private fun getParticipantsListWithHeaderSections(list: List<ChatParticipant>): ArrayList<ICalendarEvent> {
        //sort the items
        //Now add items into the arrayList with Headers
        val itemList = ArrayList<ICalendarEvent>()

        if (list.isNotEmpty()) {
            // sortedBy returns a new list, so the caller's list keeps its order; sorting before
            // splitting leaves each section in name order.
            val listSectioned = list.sortedBy { it.fullName }

            val unfilteredStaffList = ArrayList<ChatParticipant>()
            val unfilteredFamilyList = ArrayList<ChatParticipant>()
            val filteredStaffList = ArrayList<ChatParticipant>()
            val filteredFamilyList = ArrayList<ChatParticipant>()

            var staffMemberCheckedCalledCount = 0
            var familyMemberCheckedCalledCount = 0

            // Trace: Zoe (staff, checked), Amy (family) and Bob (family, checked) sort to Amy,
            // Bob, Zoe. The family count is 1 of 2, so its header is unchecked; the staff count is
            // 1 of 1, so its header is checked.
            for (item in listSectioned) {
                if (item.isFamilyMember!!) {
                    unfilteredFamilyList.add(item)
                    if (item.isChecked) {
                        familyMemberCheckedCalledCount += 1
                    }
                } else {
                    // Anything not flagged as family counts as staff, whatever isStaffMember says.
                    unfilteredStaffList.add(item)
                    if (item.isChecked) {
                        staffMemberCheckedCalledCount += 1
                    }
                }
            }

            //Now add the family member group
            //If the group doesn't contain any participant then hide it
            if (unfilteredFamilyList.size > 0) {
                //Header, checked when every member is checked
                if (familyMemberCheckedCalledCount > 0 && familyMemberCheckedCalledCount == unfilteredFamilyList.size) {
                    // The family section is always placed before the staff section in the returned
                    // list.
                    itemList.add(
                        CalendarItemSection(
                            "FAMILY MEMBERS",
                            true
                        )
                    )
                } else {
                    itemList.add(
                        CalendarItemSection(
                            "FAMILY MEMBERS",
                            false
                        )
                    )
                }

                filteredFamilyList.addAll(unfilteredFamilyList.filterIsInstance<ChatParticipant>().toMutableList())
                itemList.addAll(filteredFamilyList.filterIsInstance<ICalendarEvent>().toMutableList())
            }

            //If the group doesn't contain any participant then hide it
            if (unfilteredStaffList.size > 0) {
                //Header, checked when every member is checked
                if (staffMemberCheckedCalledCount > 0 && staffMemberCheckedCalledCount == unfilteredStaffList.size) {
                    itemList.add(
                        CalendarItemSection(
                            "STAFF MEMBERS",
                            true
                        )
                    )
                } else {
                    itemList.add(
                        CalendarItemSection(
                            "STAFF MEMBERS",
                            false
                        )
                    )
                }

                filteredStaffList.addAll(unfilteredStaffList.filterIsInstance<ChatParticipant>().toMutableList())
                itemList.addAll(filteredStaffList.filterIsInstance<ICalendarEvent>().toMutableList())
            }
        }


        // Empty input yields an empty list with no headers at all.
        return itemList
    }

}
