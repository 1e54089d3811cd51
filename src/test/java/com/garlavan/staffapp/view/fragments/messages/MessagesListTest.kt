/*
 * Runs the Messages screens end to end under Robolectric against the server. Each test seeds data
 * as another device would through MessagesDriver, drives the UI by taps and queries as a user
 * would, then checks both what the screens show and what the server stored.
 * residentConversationsList covers the resident picker, one conversation row, refresh and search.
 * newConversation covers the participant picker's toggles, group filter, search and ticks, then
 * two sends.
 */
package com.garlavan.staffapp.view.fragments.messages

import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.AppDriver.texts
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.activities.messages.MessageActivity
import com.garlavan.staffapp.view.activities.messages.SelectParticipantActivity
import com.garlavan.staffapp.view.fragments.messages.MessagesDriver.row
import com.garlavan.staffapp.view.fragments.messages.MessagesDriver.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessagesListTest {
    /**
     * JUnit runs this after every test, including one that fails, so each test starts without the
     * previous one's screens.
     */
    @After
    fun close() = AppDriver.closeAll()

    /**
     * JUnit makes a new instance for each test method, so each test gets its own stamp; appending
     * it to every message text lets lookups by text match only what this test wrote.
     */
    private val n = System.nanoTime()

    @Test
    fun residentConversationsList() {
        // Blake's conversation is written before the app loads, so it is already in the list the
        // app fetches for Harold, resident 202.
        val cid = MessagesDriver.conversationFromBlake(202, "Lunch menu $n")
        // The lambda runs on the picker before any resident is tapped, so the picker's own order
        // and search are checked there.
        val main = MessagesDriver.open("Harold") { picker, residents ->
            fun names() = rows(residents).map { it.findViewById<TextView>(R.id.name).text.toString() }
            assertEquals(listOf("Eleanor Price", "Harold Jensen", "Margaret Lee"), names())
            (picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery("jens", false)
            // The lowercase query "jens" still matches "Harold Jensen", so the picker's filter
            // ignores case.
            assertEquals(listOf("Harold Jensen"), names())
        }
        // The !! turns a missing row into a failure at this line rather than at a later lookup.
        val item = row(main, "Lunch menu $n")!!
        assertEquals("Blake Turner", item.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Resident: Harold Jensen", item.findViewById<TextView>(R.id.residentNameTxt).text.toString())
        assertTrue(item.findViewById<TextView>(R.id.messageTimeTxt).text.startsWith("\u2022 "))
        // Alex has not opened Blake's message yet, so the row shows the unread marker.
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.unreadView).visibility)

        // Blake writes again; pull-to-refresh shows it as the last message.
        MessagesDriver.reply(MessagesDriver.BLAKE_KEY, 202, cid, """{"text":"Menu changed $n"}""")
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // onRefresh is called on the fragment directly instead of by a swipe; the wait ends once
        // the reloaded list shows the new text.
        AppDriver.idleUntil("the reload") { row(main, "Menu changed $n") != null }
        // A row shows only the latest message, so the first text no longer appears anywhere in the
        // list.
        assertNull(row(main, "Lunch menu $n"))

        // Search narrows by recipient: the seed conversation with Dana and Linda goes, Blake's stays.
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // setQuery with submit false still fires the query-text listener, so the list filters as
        // if typed.
        search.setQuery("blake", false)
        // The wait ends once the seed row with Dana and Linda is gone; the next line then checks
        // that every remaining row is Blake's.
        AppDriver.idleUntil("the search") { rows(MessagesDriver.conversations(main)).none { texts(it).contains("Dana, Linda") } }
        assertTrue(rows(MessagesDriver.conversations(main)).all { texts(it).contains("Blake Turner") })
    }

    @Test
    fun newConversation() {
        // Eleanor's conversations are read on the server as resident 201 in the checks at the end.
        val main = MessagesDriver.open("Eleanor")
        main.findViewById<View>(R.id.createMessageBtn).performClick()
        val select = AppDriver.next(SelectParticipantActivity::class.java)
        val list = select.findViewById<RecyclerView>(R.id.residentsRecyclerView)
        // Both conditions are needed: rows may appear while the loading dialog is still up.
        AppDriver.idleUntil("participants") { !MessagesDriver.progressShowing() && (list.adapter?.itemCount ?: 0) > 0 }
        // Section header rows have no name view, so their headerDateText is read instead.
        fun shown() = rows(list).map { (it.findViewById<TextView?>(R.id.name) ?: it.findViewById(R.id.headerDateText)).text.toString() }
        assertEquals(listOf("FAMILY MEMBERS", "Sarah Price", "STAFF MEMBERS", "Blake Turner", "Casey Nguyen", "Dana Okafor"), shown())
        val toolbar = select.findViewById<Toolbar>(R.id.toolbar)

        // Next with nobody chosen is refused.
        toolbar.menu.findItem(R.id.action_next).actionView!!.performClick()
        assertEquals("Please select at least one participant.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.contentTV).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // The Family toggle leaves staff only; the group filter keeps the chosen group's staff; search narrows by name.
        select.findViewById<View>(R.id.familyView).performClick()
        assertEquals(listOf("STAFF MEMBERS", "Blake Turner", "Casey Nguyen", "Dana Okafor"), shown())
        // The second tap brings family members back, so the group filter starts from the full
        // list.
        select.findViewById<View>(R.id.familyView).performClick()
        toolbar.menu.findItem(R.id.action_filter).actionView!!.performClick()
        val groups = select.findViewById<ExpandableListView>(R.id.filtersList)
        AppDriver.idleUntil("the groups") { groups.expandableListAdapter != null }
        (0 until groups.expandableListAdapter.groupCount).forEach { groups.expandGroup(it) }
        fun toggleGroup(name: String) {
            // The list is measured and laid out tall on each call so that every child row exists
            // as a view.
            groups.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            groups.layout(0, 0, 800, 5000)
            (0 until groups.childCount).map { groups.getChildAt(it).findViewById<View?>(R.id.check_item) }
                .first { it is CheckBox && it.text == name }.performClick()
            // Saving right after each tap means the same helper both applies a group and, called
            // again, removes it.
            select.findViewById<View>(R.id.saveFilterBtn).performClick()
        }
        toggleGroup("Second Floor")
        // Among staff only Dana is in Second Floor, and the family section is absent while the
        // group filter is on.
        AppDriver.idleUntil("the group filter") { shown() == listOf("STAFF MEMBERS", "Dana Okafor") }
        toggleGroup("Second Floor")
        // Six rows is the full list seen at the start: two headers, one family member, three
        // staff.
        AppDriver.idleUntil("the filter's removal") { shown().size == 6 }
        // With both toggles on again, search runs over every participant.
        select.findViewById<View>(R.id.staffView).performClick()
        // Two taps on staffView leave staff shown, as before.
        select.findViewById<View>(R.id.staffView).performClick()
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("casey", false)
        // "casey" keeps only the staff header and Casey; the family header goes with Sarah.
        assertEquals(listOf("STAFF MEMBERS", "Casey Nguyen"), shown())
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("", false)
        assertEquals(6, shown().size)

        // Casey alone, then the whole staff section, then each of them again: no staff member stays chosen.
        fun tick(name: String) = rows(list).first { texts(it).contains(name) }.findViewById<View>(R.id.check_icon).performClick()
        tick("Casey Nguyen")
        rows(list).first { texts(it).contains("STAFF MEMBERS") }.findViewById<View>(R.id.checkIcon).performClick()
        // Had the header untoggled Casey instead, the tap on Casey here would leave her chosen and
        // the title below would name her.
        listOf("Casey Nguyen", "Blake Turner", "Dana Okafor").forEach { tick(it) }

        // Choose Sarah and Blake, then Next opens the new conversation.
        rows(list).filter { texts(it).contains("Sarah Price") || texts(it).contains("Blake Turner") }
            .forEach { it.findViewById<View>(R.id.check_icon).performClick() }
        toolbar.menu.findItem(R.id.action_next).actionView!!.performClick()
        val thread = AppDriver.next(MessageActivity::class.java)
        // The title lists the chosen people in list order, family before staff.
        assertEquals("Sarah Price, Blake Turner", thread.findViewById<TextView>(R.id.toolbarTitle).text.toString())

        // The first Send creates the conversation on the server; the second goes to the same conversation.
        MessagesDriver.send(thread, "Welcome $n")
        // send waits for the progress dialog to close, so the first send has finished before the
        // second starts.
        MessagesDriver.send(thread, "Visiting hours $n")
        assertEquals(listOf("Welcome $n", "Visiting hours $n"),
            MessagesDriver.threadTexts(thread).filter { it.endsWith("$n") })
        val created = MessagesDriver.conversationsOnServer(201).filter { it["text"].asString == "Welcome $n" }
        // Exactly one match shows the second send joined the conversation the first one created.
        assertEquals(1, created.size)
        // The server returns the replies in the order they were sent.
        assertEquals(listOf("Welcome $n", "Visiting hours $n"),
            MessagesDriver.repliesOnServer(201, created[0]["id"].asLong).map { it["text"].asString })
    }
}
