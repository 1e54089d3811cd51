package com.garlavan.staffapp.view.fragments.messages

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.activities.messages.MessageActivity
import com.garlavan.staffapp.view.activities.messages.ResidentSelectActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The way into Messages (login → Maple Grove → drawer Messages → resident picker) and into a thread, what the
 * tests read off those screens, and the server as other people's devices use it (Blake Turner, staff 1002, writes).
 */
object MessagesDriver {
    const val STAFF_KEY = AppDriver.STAFF_KEY
    const val BLAKE_KEY = "key-1002-expired"
    const val BLAKE = 1002L
    const val ALEX = 1001L

    /**
     * Opens Messages as [user] and picks the resident whose name holds [resident] (after [beforePick] on the picker
     * and its list); the conversations are loaded.
     */
    fun open(
        resident: String, user: String = AppDriver.STAFF, password: String = AppDriver.PASSWORD,
        beforePick: (ResidentSelectActivity, RecyclerView) -> Unit = { _, _ -> }
    ): MainActivity {
        val main = AppDriver.openCommunity(user = user, password = password)
        main.findViewById<View>(R.id.nav_messages).performClick()
        val picker = AppDriver.next(ResidentSelectActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.residentsRecyclerView)
        AppDriver.idleUntil("residents") { (list.adapter?.itemCount ?: 0) > 0 }
        beforePick(picker, list)
        rows(list).first { AppDriver.texts(it).any { t -> t.contains(resident) } }.performClick()
        returnResult(main, picker)
        AppDriver.idleUntil("conversations") { !progressShowing() }
        return main
    }

    /** Hands [from]'s result back to [to] as the system does: the result intent goes through a parcel. */
    fun returnResult(to: Activity, from: Activity) {
        val data = shadowOf(from).resultIntent?.let { intent ->
            val p = Parcel.obtain()
            intent.writeToParcel(p, 0)
            p.setDataPosition(0)
            Intent.CREATOR.createFromParcel(p).also { p.recycle() }
        }
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, data)
    }

    /** The rows of [list] after laying it out on a tall screen, so every row is bound. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun conversations(main: MainActivity): RecyclerView = main.findViewById(R.id.itemsRecyclerView)

    fun row(main: MainActivity, text: String): View? = rows(conversations(main)).firstOrNull { AppDriver.texts(it).contains(text) }

    /** Taps the conversation whose last message is [lastMessage] and waits for its replies. */
    fun openThread(main: MainActivity, lastMessage: String): MessageActivity {
        row(main, lastMessage)!!.performClick()
        return AppDriver.next(MessageActivity::class.java).also { waitThread(it) }
    }

    fun waitThread(thread: MessageActivity) =
        AppDriver.idleUntil("the thread") { !progressShowing() && thread.findViewById<RecyclerView>(R.id.listViewMessages).adapter != null }

    /** The texts of the thread's rows, in order. */
    fun threadTexts(thread: MessageActivity): List<String> = rows(thread.findViewById(R.id.listViewMessages)).flatMap { AppDriver.texts(it) }

    /** Types [text] in the composer and taps Send; waits for the thread to show the server's answer. */
    fun send(thread: MessageActivity, text: String) {
        thread.findViewById<EditText>(R.id.sendMsgTxt).setText(text)
        thread.findViewById<View>(R.id.sendMsgBtn).performClick()
        AppDriver.idleUntil("the send") { !progressShowing() }
    }

    fun progressShowing() = ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.msgTV) != null } == true

    // ---- the server, as other devices use it

    /** Blake starts a conversation about [residentId] with Alex, then the given replies follow (Blake's, or Alex's when prefixed "A:"). */
    fun conversationFromBlake(residentId: Long, vararg texts: String): Long {
        val c = call(BLAKE_KEY, "POST", "family/v4/residents/$residentId/conversations",
            """{"text":"${texts[0]}","recipients":[$ALEX]}""").asJsonObject["id"].asLong
        texts.drop(1).forEach { t ->
            val (key, text) = if (t.startsWith("A:")) STAFF_KEY to t.substring(2) else BLAKE_KEY to t
            reply(key, residentId, c, """{"text":"$text"}""")
        }
        return c
    }

    fun reply(key: String, residentId: Long, cid: Long, body: String) =
        call(key, "POST", "family/v4/residents/$residentId/conversations/$cid", body)

    /** Uploads [bytes] as [name] through a signed URL; returns the attachment {name, folder}. */
    fun upload(name: String, bytes: ByteArray): String {
        val signed = call(BLAKE_KEY, "POST", "files/upload/signed-url", """{"files":[{"name":"$name"}]}""").asJsonArray[0].asJsonObject
        AppDriver.http("PUT", signed["url"].asString, bytes, null)
        return """{"name":"${signed["newFileName"].asString}","folder":"${signed["folder"].asString}"}"""
    }

    /** The replies the server stores for conversation [cid], as Alex reads them. */
    fun repliesOnServer(residentId: Long, cid: Long): List<JsonObject> =
        (call(STAFF_KEY, "GET", "family/v4/residents/$residentId/conversations/$cid") as JsonArray).map { it.asJsonObject }

    /** Alex's conversations about [residentId] on the server. */
    fun conversationsOnServer(residentId: Long): List<JsonObject> =
        call(STAFF_KEY, "GET", "family/v4/residents/$residentId/conversations").asJsonObject["conversations"].asJsonArray.map { it.asJsonObject }

    fun call(key: String, method: String, path: String, body: String? = null) =
        JsonParser.parseString(String(AppDriver.http(method, path, body?.toByteArray(), key)))
}
