/*
 * Robolectric tests that drive the message thread screen through MessagesDriver and check both the
 * views and what the server then stores. They cover reading a conversation (new-message divider,
 * participants panel, search, read state), replying, and the composer being turned off. Each test
 * makes its message texts unique with the stamp n and filters the thread's texts by that suffix,
 * so seeded messages and other tests' messages drop out.
 */
package com.garlavan.staffapp.view.activities.messages

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.AppDriver.texts
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.fragments.messages.MessagesDriver
import com.garlavan.staffapp.view.fragments.messages.MessagesDriver.row
import com.garlavan.staffapp.view.fragments.messages.MessagesDriver.rows
import com.garlavan.staffapp.view.fragments.messages.MessagesDriver.threadTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageThreadTest {
    @After
    fun close() = AppDriver.closeAll()

    /**
     * JUnit 4 makes a new instance for each test, so every test gets its own suffix and the
     * endsWith("$n") filters below see only that test's messages.
     */
    private val n = System.nanoTime()

    /** Alex has read up to his own reply B; C and D came after, so the "new" divider sits on C. */
    @Test
    fun readConversation() {
        // The assertions below expect the second text to show as "B $n" on a row marked "You", so
        // the "A:" prefix makes that message come from the signed-in user.
        val cid = MessagesDriver.conversationFromBlake(202, "Q $n", "A:B $n", "C $n", "D $n")
        val main = MessagesDriver.open("Harold")
        val thread = MessagesDriver.openThread(main, "D $n")
        assertEquals("Blake Turner", thread.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("Resident: Harold Jensen", thread.findViewById<TextView>(R.id.residentTxt).text.toString())
        val replies = rows(thread.findViewById(R.id.listViewMessages))
        // Keeps only this test's four messages, in thread order.
        assertEquals(listOf("Q $n", "B $n", "C $n", "D $n"), threadTexts(thread).filter { it.endsWith("$n") })
        assertTrue(texts(replies[1]).contains("You"))
        // Only the third row, C, shows the divider. It is the first message after the user's own
        // reply B, and D follows it without a second mark.
        assertEquals(listOf(false, false, true, false), replies.map { it.findViewById<View>(R.id.newIndicator).visibility == View.VISIBLE })
        assertTrue(thread.findViewById<View>(R.id.sendMsgBtn).isEnabled)

        // The participants panel.
        thread.findViewById<View>(R.id.rightButton).performClick()
        assertEquals(View.VISIBLE, thread.findViewById<View>(R.id.participantView).visibility)
        assertEquals("2 Participants", thread.findViewById<TextView>(R.id.participantTxt).text.toString())
        assertEquals(listOf("You", "Blake Turner"),
            rows(thread.findViewById(R.id.participantsList)).map { it.findViewById<TextView>(R.id.name).text.toString() })
        thread.findViewById<View>(R.id.rightButton).performClick()

        // Search in the thread.
        (thread.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery("c $n", false)
        // The filtered list appears asynchronously, so the test idles until only C remains.
        AppDriver.idleUntil("the search") { threadTexts(thread).filter { it.endsWith("$n") } == listOf("C $n") }

        // The server now counts the thread read: back on the list the unread mark is gone.
        assertFalse(MessagesDriver.conversationsOnServer(202).first { it["id"].asLong == cid }["unRead"].asBoolean)
        thread.onBackPressed()
        // Hands the thread's result to the main screen, which reloads its list. The next line
        // waits for that reload's progress dialog to close.
        MessagesDriver.returnResult(main, thread)
        AppDriver.idleUntil("the reload") { !MessagesDriver.progressShowing() }
        assertEquals(View.GONE, row(main, "D $n")!!.findViewById<View>(R.id.unreadView).visibility)
    }

    @Test
    fun reply() {
        val cid = MessagesDriver.conversationFromBlake(203, "Hello $n")
        val thread = MessagesDriver.openThread(MessagesDriver.open("Margaret"), "Hello $n")
        MessagesDriver.send(thread, "Reply $n")
        assertEquals(listOf("Hello $n", "Reply $n"), threadTexts(thread).filter { it.endsWith("$n") })
        // The newest stored reply must be the one just sent, with the signed-in user as its
        // creator.
        val stored = MessagesDriver.repliesOnServer(203, cid).last()
        assertEquals("Reply $n", stored["text"].asString)
        assertEquals(MessagesDriver.ALEX, stored["creator"].asJsonObject["id"].asLong)
    }

    /** Dana (nurse@) may not send in Maple Grove: her composer is off, though nobody in the thread is inactive. */
    @Test
    fun readOnlyUserHasComposerOff() {
        // Signs in as the nurse account instead of the default staff user.
        val main = MessagesDriver.open("Harold", "nurse@example.com", "Nurse2024!")
        val thread = MessagesDriver.openThread(main, "Is Harold's appointment still on Friday?")
        listOf(R.id.sendMsgTxt, R.id.sendMsgBtn, R.id.addAttachmentBtn).forEach { assertFalse(thread.findViewById<View>(it).isEnabled) }
    }

    /** The seed conversation about Eleanor includes Michael Price, whose account is inactive. */
    @Test
    fun inactiveParticipantTurnsComposerOff() {
        val thread = MessagesDriver.openThread(MessagesDriver.open("Eleanor"), "Wonderful, thank you!")
        assertEquals("Michael (inactive), Sarah", thread.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        listOf(R.id.sendMsgTxt, R.id.sendMsgBtn, R.id.addAttachmentBtn).forEach { assertFalse(thread.findViewById<View>(it).isEnabled) }
        // The seeded conversation's id is found by its latest message text.
        val cid = MessagesDriver.conversationsOnServer(201).first { it["latestMessage"].asJsonObject["text"].asString == "Wonderful, thank you!" }["id"].asLong
        val before = MessagesDriver.repliesOnServer(201, cid).size
        thread.findViewById<TextView>(R.id.sendMsgTxt).text = "Not sent $n"
        // performClick calls the listener even on a disabled view, so this checks that the send
        // path itself does nothing: no progress dialog and no new reply on the server.
        thread.findViewById<View>(R.id.sendMsgBtn).performClick()
        assertFalse(MessagesDriver.progressShowing())
        assertEquals(before, MessagesDriver.repliesOnServer(201, cid).size)
    }
}
