package com.garlavan.staffapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.view.activities.community.CommunityListActivity
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.activities.login.LoginActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration

/**
 * What the job tests share: the server in stubs/ at the address of the app's base-URL setting
 * (the pom points it at a free localhost port), waiting for the app, and the way in through its
 * first screens as the host would drive them.
 */
object AppDriver {
    const val STAFF = "staff@example.com"
    const val PASSWORD = "Passw0rd!"
    const val STAFF_KEY = "key-1001-staff"

    /**
     * Calls the server directly, for the data a test sets up or checks: [path] under the base URL,
     * or a whole URL; [key] is the api key header, none when null.
     */
    fun http(method: String, path: String, body: ByteArray? = null, key: String? = STAFF_KEY): ByteArray {
        startServer()
        val url = if (path.startsWith("http")) path else System.getProperty("staffapp.api.baseUrl") + path
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = method
        key?.let { c.setRequestProperty("X-care-merge-api-key", it) }
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body) }
        }
        check(c.responseCode < 300) { "$method $url answered ${c.responseCode}: " + c.errorStream?.reader()?.readText() }
        return c.inputStream.use { it.readBytes() }
    }

    /** Starts the server once per JVM (Robolectric sandboxes share the JVM's system properties). */
    fun startServer() {
        if (System.getProperty("stub.server.running") != null) return
        StubServer.start(URI(System.getProperty("staffapp.api.baseUrl")).port)
        System.setProperty("stub.server.running", "true")
    }

    /** Runs the main looper, letting its clock move on, until [done] holds; Retrofit answers on it. */
    fun idleUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The next activity the app starts, checked to be [type], then created and shown as the host would. */
    fun <T : Activity> next(type: Class<T>): T {
        var intent: Intent? = null
        idleUntil("${type.simpleName} to start") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { shown.add(it) }.get()
    }

    private val shown = ArrayList<ActivityController<out Activity>>()

    /** The controller [next] built for [activity], to take it through its lifecycle as the system does (home, back to it). */
    fun controller(activity: Activity) = shown.first { it.get() === activity }

    /**
     * Destroys the activities [next] built, as the host does when the app's task ends, so the app's
     * process-wide fragments (announcementsFragment...) are free for the next test's MainActivity. Call it in @After.
     */
    fun closeAll() {
        shown.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shown.clear()
    }

    /** Signs in on the login screen and returns the community list that follows. */
    fun signIn(user: String = STAFF, password: String = PASSWORD): CommunityListActivity {
        startServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fillLogin(login, user, password)
        login.findViewById<android.view.View>(R.id.loginBtn).performClick()
        return next(CommunityListActivity::class.java)
    }

    /** Shows the login form (the host calls onEnterAnimationComplete after the shared transition) and fills it. */
    fun fillLogin(login: LoginActivity, user: String, password: String) {
        login.onEnterAnimationComplete()
        login.findViewById<EditText>(R.id.usernameTxt).setText(user)
        login.findViewById<EditText>(R.id.passwordTxt).setText(password)
    }

    /** Signs in as [user], picks the community named [facility] and returns the main screen. */
    fun openCommunity(facility: String = "Maple Grove Senior Living", user: String = STAFF, password: String = PASSWORD): MainActivity {
        val list = signIn(user, password).findViewById<RecyclerView>(R.id.community_recyclerView)
        idleUntil("communities") { list.adapter != null && list.adapter!!.itemCount > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> texts(row).contains(facility) }
        row.performClick()
        return next(MainActivity::class.java)
    }

    /** The texts of the visible TextViews under [view]. */
    fun texts(view: android.view.View): List<String> = when {
        view.visibility != android.view.View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
