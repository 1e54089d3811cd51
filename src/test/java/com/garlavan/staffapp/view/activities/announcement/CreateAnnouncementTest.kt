/*
 * Drives the create-announcement form under Robolectric, starting from the announcements list.
 * Each test fills in the title and description, can attach a camera or library photo by answering
 * the intent the app starts, and then posts. It checks the toast, the list and the records the
 * server stored. Helper extensions on the activity keep each test a sequence of taps. Every title
 * ends with System.nanoTime, so a test can pick out its own post among everything the server
 * holds.
 */
package com.garlavan.staffapp.view.activities.announcement

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.fragments.announcements.AnnouncementsDriver
import com.garlavan.staffapp.view.fragments.announcements.AnnouncementsMainFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreateAnnouncementTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    fun close() = AppDriver.closeAll()

    /** The list's add button, then the form it opens. */
    private fun openForm(
        facility: String = "Maple Grove Senior Living", user: String = AppDriver.STAFF, password: String = AppDriver.PASSWORD
    ): Pair<AnnouncementsMainFragment, CreateAnnouncementActivity> {
        // The defaults sign in as AppDriver's staff account at Maple Grove; the audience tests
        // pass other facilities and accounts.
        val list = AnnouncementsDriver.open(facility, user, password)
        list.requireView().findViewById<View>(R.id.addAnnouncementBtn).performClick()
        // The list fragment is returned along with the form so a test can later hand the form's
        // result back to the list's activity.
        return list to AppDriver.next(CreateAnnouncementActivity::class.java)
    }

    private fun CreateAnnouncementActivity.fill(title: String, description: String) {
        findViewById<EditText>(R.id.nameET).setText(title)
        findViewById<EditText>(R.id.descriptionET).setText(description)
    }

    private fun CreateAnnouncementActivity.post() = findViewById<View>(R.id.rightButton).performClick()

    /** Taps "Add Photo", picks [choice] in the dialog and returns the intent the app starts for it. */
    private fun CreateAnnouncementActivity.attach(choice: String): Intent {
        findViewById<View>(R.id.attachmentBtn).performClick()
        val list = (AnnouncementsDriver.latestDialog() as AlertDialog).listView
        // Finds the dialog row whose adapter item equals the label; first throws if no row
        // matches, which fails the test.
        val position = (0 until list.count).first { list.adapter.getItem(it) == choice }
        // performItemClick needs a row view, so one is built from the adapter for that position.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        // The choice must start an activity for result; if nothing was started, reading intent
        // from the empty result throws.
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    private fun CreateAnnouncementActivity.checkBox(id: Int) = findViewById<CheckBox>(id)

    @Test
    fun postWithACameraPhotoUploadsItAndTheListShowsIt() {
        val (list, form) = openForm()
        // For Maple Grove staff both audience boxes start ticked.
        assertTrue(form.checkBox(R.id.ceCheckBox).isChecked && form.checkBox(R.id.feCheckBox).isChecked)
        val title = "Beach trip ${System.nanoTime()}"
        form.fill(title, "Bring a hat.\nSunscreen is provided.")
        // The counter under the title reads the title's length over the 100-character limit.
        AppDriver.idleUntil("the title count") { form.findViewById<TextView>(R.id.nameCountTxt).text.toString() == "${title.length}/100" }
        // The camera permission is granted before Take Photo is chosen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val capture = form.attach("Take Photo")
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The capture intent names the Uri the photo should be written to; the test writes the
        // image there as a camera app would.
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(photo)!!.use { it.write(AnnouncementsDriver.image()) }
        // The result carries no data, so the app has to read the photo from the Uri it chose
        // itself.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.attachmentImg).visibility)

        form.post()
        AppDriver.idleUntil("the post") { form.isFinishing }
        assertEquals("Your Announcement was successfully posted.", AnnouncementsDriver.toast())
        // Robolectric does not pass the finished form's result to the list's activity, so the test
        // delivers the form's result code and intent itself.
        shadowOf(list.requireActivity()).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        AppDriver.idleUntil("the list to show it") { AnnouncementsDriver.titles(list).firstOrNull() == title }

        // Server records are JSON objects, and the title, unique per run, finds this post.
        val stored = AnnouncementsDriver.storedOnServer().first { it["title"].asString == title }
        assertEquals("FE_CE_ANNOUNCEMENT", stored["type"].asString)
        val uploaded = app.contentResolver.openInputStream(photo)!!.use { it.readBytes() }
        // The bytes served at the attachment URL match the bytes written to the capture Uri.
        assertArrayEquals(uploaded, AppDriver.http("GET", stored["attachment"].asJsonObject["url"].asString))
    }

    @Test
    fun aLibraryPhotoIsUploadedWithThePost() {
        val (_, form) = openForm()
        val title = "Art class ${System.nanoTime()}"
        form.fill(title, "Watercolours on Tuesday.")
        val pick = form.attach("Choose from Library")
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // Unlike the camera result, a library pick comes back as a file Uri in the result intent's
        // data.
        val picked = File(app.cacheDir, "painting.jpg").apply { writeBytes(AnnouncementsDriver.image()) }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The preview appears later, so the test waits for it instead of checking at once.
        AppDriver.idleUntil("the preview") { form.findViewById<View>(R.id.attachmentImg).visibility == View.VISIBLE }

        form.post()
        AppDriver.idleUntil("the post") { form.isFinishing }
        val stored = AnnouncementsDriver.storedOnServer().first { it["title"].asString == title }
        val served = AppDriver.http("GET", stored["attachment"].asJsonObject["url"].asString)
        val image = BitmapFactory.decodeByteArray(served, 0, served.size) // the pick itself: it is under 1 MiB
        assertEquals(listOf(64, 48), listOf(image.width, image.height))
    }

    @Test
    fun missingFieldsShowAnErrorAndNothingIsPosted() {
        val (_, form) = openForm()
        val title = "Unfinished ${System.nanoTime()}"
        // Each refusal shows the same toast and leaves the form open.
        fun postRefused() {
            form.post()
            assertEquals("Please enter valid data", AnnouncementsDriver.toast())
            assertFalse(form.isFinishing)
        }
        // First attempt: nothing is filled in.
        postRefused()
        form.fill(title, "")
        // Second attempt: a title but an empty description.
        postRefused()
        form.fill(title, "Some words.")
        // Both fields are filled, but the two boxes start ticked, so one click each leaves no
        // audience at all.
        form.checkBox(R.id.ceCheckBox).performClick()
        form.checkBox(R.id.feCheckBox).performClick()
        postRefused()
        // None of the three refused attempts reached the server.
        assertFalse(AnnouncementsDriver.storedOnServer().any { it["title"].asString == title })
    }

    @Test
    fun audienceBoxesFollowTheFacilitysPermissions() {
        // Returns four values: the visibility of the CE and FE rows, then whether each box is
        // ticked.
        fun boxes(form: CreateAnnouncementActivity) = listOf(R.id.ceView, R.id.feView).map { form.findViewById<View>(it).visibility } +
            listOf(R.id.ceCheckBox, R.id.feCheckBox).map { form.checkBox(it).isChecked }
        val (_, familyOnly) = openForm("Birch Park Residences", "engage@example.com", "Engage2024!")
        // At Birch Park only the FE row is shown, and it is ticked; the CE row is hidden and
        // unticked.
        assertEquals(listOf(View.GONE, View.VISIBLE, false, true), boxes(familyOnly))
        val title = "Family night ${System.nanoTime()}"
        familyOnly.fill(title, "Families welcome.")
        familyOnly.post()
        AppDriver.idleUntil("the post") { familyOnly.isFinishing }
        assertEquals("FE_ANNOUNCEMENT", AnnouncementsDriver.storedOnServer(4, "key-1006-engage").first { it["title"].asString == title }["type"].asString)

        // The first form is closed before signing in again for a second facility.
        AppDriver.closeAll()
        val (_, socialOnly) = openForm("Cedar Point Manor", "engage@example.com", "Engage2024!")
        // Cedar Point is the reverse: the CE row is shown and ticked, and the FE row is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, true, false), boxes(socialOnly))
    }
}
