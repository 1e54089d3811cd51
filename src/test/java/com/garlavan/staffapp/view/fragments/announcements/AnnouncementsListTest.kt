/*
 * Robolectric tests that drive the staff app's announcements list through AnnouncementsDriver:
 * each test opens the list by logging in, picking the community and tapping the drawer item, then
 * reads rows by title, taps views, and checks visibility, toasts, saved filters, started
 * activities or downloads. Tests that need their own data post it on the server first, and add
 * System.nanoTime() to the title because rows() keys rows by title, so two equal titles would
 * collapse into one entry. AppDriver.closeAll runs after every test.
 */
package com.garlavan.staffapp.view.fragments.announcements

import android.Manifest
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.view.activities.announcement.AnnouncementImageActivity
import com.garlavan.staffapp.view.fragments.announcements.AnnouncementsDriver.open
import com.garlavan.staffapp.view.fragments.announcements.AnnouncementsDriver.refresh
import com.garlavan.staffapp.view.fragments.announcements.AnnouncementsDriver.rows
import com.garlavan.staffapp.view.fragments.announcements.AnnouncementsDriver.titles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class AnnouncementsListTest {
    @After
    fun close() = AppDriver.closeAll()

    @Test
    fun listShowsTheFacilitysAnnouncementsNewestFirstAndItemsExpand() {
        val fragment = open()
        val titles = titles(fragment)
        // indexOf gives -1 for a missing title, so this holds only if Spring Schedule is present
        // and comes before Fire Drill; if Fire Drill is missing, the range 0 until -1 is empty and
        // the check fails. On failure the message prints the whole list.
        assertTrue(titles.toString(), titles.indexOf("Spring Schedule") in 0 until titles.indexOf("Fire Drill"))

        // getValue throws if Fire Drill is not among the laid-out rows, so the test stops here
        // rather than on a null view.
        val row = rows(fragment).getValue("Fire Drill")
        assertEquals(View.GONE, row.findViewById<View>(R.id.tagView).visibility)
        row.findViewById<View>(R.id.expandTxt).performClick()
        assertEquals("Collapse", row.findViewById<TextView>(R.id.expandTxt).text.toString())
        // After expanding, this row shows the CE label and the delete icon and hides the FE label.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(R.id.lblCe, R.id.lblFe, R.id.icDelete).map { row.findViewById<View>(it).visibility })
        // A second tap on the same toggle collapses the row again and hides the tag area.
        row.findViewById<View>(R.id.expandTxt).performClick()
        assertEquals(View.GONE, row.findViewById<View>(R.id.tagView).visibility)

        // pull-to-refresh asks the server again
        val title = "Bingo moves to Friday ${System.nanoTime()}"
        // The post happens after the list has loaded, so only the refresh below can bring it in;
        // first() checks that it lands at the top.
        AnnouncementsDriver.postOnServer(title, "FE_CE_ANNOUNCEMENT")
        refresh(fragment)
        assertEquals(title, titles(fragment).first())
    }

    @Test
    fun scrollingToTheEndLoadsTheNext20DaysBack() {
        val fragment = open()
        assertFalse(titles(fragment).contains("Winter Concert Recap")) // 30 days old
        val list = AnnouncementsDriver.list(fragment)
        // list() lays the view out at full height, where nothing can scroll; cutting it to 300 px
        // lets scrollBy reach the end and start the next load. titles() calls list() again, which
        // re-lays it at full height, so rows from both windows become children.
        list.layout(0, 0, 1080, 300)
        list.scrollBy(0, 10_000)
        AppDriver.idleUntil("the older window") { titles(fragment).contains("Winter Concert Recap") }
        assertTrue(titles(fragment).indexOf("Fire Drill") < titles(fragment).indexOf("Winter Concert Recap"))

        // Back on the tab after another one, the list still holds both windows.
        val main = fragment.requireActivity()
        // Switches to the calendar tab and back, idling the main looper after each tap so the
        // fragment changes run before the check.
        for (tab in listOf(R.id.nav_calendar, R.id.nav_announcements)) {
            main.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(titles(fragment).containsAll(listOf("Fire Drill", "Winter Concert Recap")))
    }

    @Test
    fun filterDrawerNarrowsTheListAndIsKept() {
        // saveFilter opens the filter drawer from the toolbar action, ticks one group by its label
        // and then saves, or closes and answers the dialog.
        val fragment = open()
        /** Ticks [group], then taps Save, or with [answer] taps Close and that button of the question. */
        fun saveFilter(group: String, answer: Int? = null) {
            val main = fragment.requireActivity()
            main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_filter).actionView!!.performClick()
            val groups = main.findViewById<ExpandableListView>(R.id.filtersList)
            // measure(0, 0) is UNSPECIFIED in both directions; the layout call makes the group
            // rows real children so they can be found by name.
            groups.measure(0, 0); groups.layout(0, 0, 600, 1000)
            (0 until groups.childCount).map { groups.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.name).text.toString() == group }
                .findViewById<View>(R.id.check_item).performClick()
            if (answer == null) main.findViewById<View>(R.id.saveFilterBtn).performClick() else {
                main.supportFragmentManager.findFragmentById(R.id.filter_drawer)!!.requireView().findViewById<View>(R.id.ic_close).performClick()
                (AnnouncementsDriver.latestDialog() as AlertDialog).getButton(answer).performClick()
            }
        }
        saveFilter("Community Engagement")
        // The list changes only after the filter is applied, so the test polls until Spring
        // Schedule is gone.
        AppDriver.idleUntil("the filter") { !titles(fragment).contains("Spring Schedule") }
        assertTrue(titles(fragment).contains("Fire Drill"))
        assertEquals("Your filters have been saved.", AnnouncementsDriver.toast())
        // The app keeps announcement filters under the "ANNOUNCEMENT_FILTER" key, here with only
        // the ticked group's name.
        assertEquals(setOf("Community Engagement"), AppManager.getInstance().getSelectedFilters("ANNOUNCEMENT_FILTER").keys)
        // A reload from the server still passes through the saved filter.
        refresh(fragment)
        assertFalse(titles(fragment).contains("Spring Schedule"))

        saveFilter("Community Engagement") // kept ticked in the drawer, so this unticks it: the whole list is back
        AppDriver.idleUntil("the whole list") { titles(fragment).containsAll(listOf("Fire Drill", "Spring Schedule")) }

        // Close asks to save what is ticked: Yes saves it, No clears this drawer's filters.
        saveFilter("Family Engagement", DialogInterface.BUTTON_POSITIVE)
        // Answering Yes saved Family Engagement alone, which hides Fire Drill.
        AppDriver.idleUntil("the filter saved on close") { !titles(fragment).contains("Fire Drill") }
        assertEquals(setOf("Family Engagement"), AppManager.getInstance().getSelectedFilters("ANNOUNCEMENT_FILTER").keys)
        // Answering No leaves the filter map empty and brings back the whole list.
        saveFilter("Community Engagement", DialogInterface.BUTTON_NEGATIVE)
        AppDriver.idleUntil("the whole list again") { titles(fragment).containsAll(listOf("Fire Drill", "Spring Schedule")) }
        assertTrue(AppManager.getInstance().getSelectedFilters("ANNOUNCEMENT_FILTER").isEmpty())
    }

    @Test
    fun facilityWithoutAnnouncementsSaysSo() {
        val fragment = open("Cedar Point Manor", "engage@example.com", "Engage2024!") // no test posts there
        // With nothing posted, the empty text shows and the server's message appears as a toast.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.emptyTxt).visibility)
        assertEquals("no announcements posted.", AnnouncementsDriver.toast())
    }

    @Test
    fun deleteAsksThenTheAnnouncementLeavesTheServerAndTheList() {
        val title = "Pool closed ${System.nanoTime()}"
        // Posting before open() puts the new announcement in the first window, so its row is there
        // at once.
        AnnouncementsDriver.postOnServer(title, "CE_ANNOUNCEMENT")
        val fragment = open()
        val row = rows(fragment).getValue(title)
        // The delete icon is only reachable after the row is expanded.
        row.findViewById<View>(R.id.expandTxt).performClick()
        row.findViewById<View>(R.id.icDelete).performClick()
        val confirm = AnnouncementsDriver.latestDialog() as AlertDialog
        // startsWith lets the dialog add more text after the question.
        assertTrue(confirm.findViewById<TextView>(R.id.contentTV)!!.text.startsWith("Are you sure you want to delete this Announcement?"))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the progress dialog to close and for the row to leave the list.
        AppDriver.idleUntil("the delete") { !AnnouncementsDriver.progressShowing() && !titles(fragment).contains(title) }
        assertEquals("Your announcement was deleted.", AnnouncementsDriver.toast())
        // Refreshing shows that the server no longer returns the deleted post, while Fire Drill
        // proves the list did not just come back empty.
        refresh(fragment)
        assertTrue(titles(fragment).contains("Fire Drill"))
        assertFalse(titles(fragment).contains(title))
    }

    @Test
    fun anImageOpensFullScreenAndALongPressSavesIt() {
        val title = "Garden party photos ${System.nanoTime()}"
        // Uploads real PNG bytes so the viewer can decode them; the returned URL is what the app
        // must hand on.
        val url = AnnouncementsDriver.postOnServer(title, "FE_ANNOUNCEMENT", "party.png", AnnouncementsDriver.image(Bitmap.CompressFormat.PNG))
        val fragment = open()
        val image = rows(fragment).getValue(title).findViewById<ImageView>(R.id.icImage)
        image.performClick()
        val viewer = AppDriver.next(AnnouncementImageActivity::class.java)
        // The full-screen activity gets the image URL through the IMAGE_EXTRA extra.
        assertEquals(url, viewer.intent.getStringExtra("IMAGE_EXTRA"))
        AppDriver.idleUntil("the full-screen image") { viewer.findViewById<ImageView>(R.id.largeImage).drawable != null }

        // first save: the app asks for storage, the user allows it, the download starts
        image.performLongClick()
        (AnnouncementsDriver.latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the dialog's action run and request the storage permission.
        shadowOf(Looper.getMainLooper()).idle()
        val main = fragment.requireActivity()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0])
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // An all-zero result array means every permission was granted, since PERMISSION_GRANTED is
        // 0; the app then starts the download.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        AppDriver.idleUntil("the download") { downloads.requestCount > 0 }
        val id = downloads.requestCount - 1L // the host numbers its downloads from 0
        assertEquals(url, shadowOf(downloads.getRequest(id)).uri.toString())
        // The shadow download manager never finishes on its own, so the test broadcasts completion
        // for that id to trigger the saved message.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        AppDriver.idleUntil("the saved message") { AnnouncementsDriver.toast() == "File Saved." }
    }

    @Test
    fun aPdfOpensInTheDocumentViewer() {
        val title = "May menu ${System.nanoTime()}"
        // The bytes are only a minimal PDF header and end marker, which is enough to post it as a
        // .pdf attachment.
        val url = AnnouncementsDriver.postOnServer(title, "CE_ANNOUNCEMENT", "may-menu.pdf", "%PDF-1.4\n%%EOF\n".toByteArray())
        val fragment = open()
        val row = rows(fragment).getValue(title)
        // A PDF row hides the image view and shows the file name instead.
        assertEquals(View.GONE, row.findViewById<View>(R.id.icImage).visibility)
        assertEquals("may-menu.pdf", row.findViewById<TextView>(R.id.announcementPdfTxt).text.toString())
        row.findViewById<View>(R.id.announcementPdfContainer).performClick()
        val viewer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The link opens the Google Docs viewer with the file URL encoded as a query parameter.
        assertEquals("https://docs.google.com/gview?url=" + URLEncoder.encode(url, "utf-8"), viewer.dataString)

        // A newer announcement without attachment takes the PDF's row: only the PDF's new row shows a PDF box.
        AnnouncementsDriver.postOnServer("Quiet hours ${System.nanoTime()}", "CE_ANNOUNCEMENT")
        refresh(fragment)
        // Keeps only rows whose PDF box is visible and expects the PDF's title alone, so a
        // recycled row must not keep the box from the attachment it showed before.
        assertEquals(listOf(title), rows(fragment).filterValues { it.findViewById<View>(R.id.announcementPdfContainer).visibility == View.VISIBLE }.keys.toList())
    }
}
