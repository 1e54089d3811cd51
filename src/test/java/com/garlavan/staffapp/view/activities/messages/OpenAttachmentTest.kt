/*
 * Robolectric test of message attachments. It seeds a conversation in which Blake replies with a
 * picture, a video and a plain closing message. It then checks three things: a tap on the picture
 * opens the image viewer on the server's file URL, and a tap on the video plays it in ExoPlayer,
 * pausing and resuming with the screen's lifecycle. A long press on the picture saves it through
 * the DownloadManager, and a toast appears once the completion broadcast arrives.
 */
package com.garlavan.staffapp.view.activities.messages

import android.Manifest
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.AppDriver.texts
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.activities.VideoPlayerActivity
import com.garlavan.staffapp.view.activities.announcement.AnnouncementImageActivity
import com.garlavan.staffapp.view.fragments.messages.MessagesDriver
import com.garlavan.staffapp.view.fragments.messages.MessagesDriver.rows
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OpenAttachmentTest {
    @After
    fun close() = AppDriver.closeAll()

    @Test
    fun openAndSaveAttachments() {
        val n = System.nanoTime()
        val picture = "picture $n".toByteArray()
        val cid = MessagesDriver.conversationFromBlake(203, "Look $n")
        // upload returns the attachment JSON that is spliced into the reply body. BLAKE_KEY makes
        // Blake the sender.
        MessagesDriver.reply(MessagesDriver.BLAKE_KEY, 203, cid, """{"text":"Garden $n","attachments":[${MessagesDriver.upload("garden.jpg", picture)}]}""")
        MessagesDriver.reply(MessagesDriver.BLAKE_KEY, 203, cid, """{"text":"Walk $n","attachments":[${MessagesDriver.upload("walk.mp4", ByteArray(64))}]}""")
        // The thread is later found in the list by this last reply's text.
        MessagesDriver.reply(MessagesDriver.BLAKE_KEY, 203, cid, """{"text":"End $n"}""")
        // Maps each reply's text to the URL the server gave its attachment, for comparison with
        // what the screens open.
        val urls = MessagesDriver.repliesOnServer(203, cid).associate { it["text"].asString to it["imageUrl"].asString }
        val thread = MessagesDriver.openThread(MessagesDriver.open("Margaret"), "End $n")
        // Finds the row showing the given text and returns its attachment view, which is what the
        // taps and long press act on.
        fun image(text: String) = rows(thread.findViewById(R.id.listViewMessages)).first { texts(it).contains(text) }.findViewById<View>(R.id.messageImg)

        // A picture opens in the image viewer, on the server's file.
        image("Garden $n").performClick()
        assertEquals(urls["Garden $n"], AppDriver.next(AnnouncementImageActivity::class.java).intent.getStringExtra("IMAGE_EXTRA"))
        // Fetching the URL returns the uploaded bytes, so the viewer was pointed at the real
        // stored file.
        assertArrayEquals(picture, AppDriver.http("GET", urls["Garden $n"]!!))

        // A video plays in ExoPlayer from the server's file.
        image("Walk $n").performClick()
        val player = AppDriver.next(VideoPlayerActivity::class.java)
        val video = player.findViewById<PlayerView>(R.id.videoView).player!!
        assertEquals(urls["Walk $n"], video.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Home stops the screen and pauses the video; coming back plays it on.
        AppDriver.controller(player).pause().stop()
        assertFalse(video.playWhenReady)
        AppDriver.controller(player).start().resume()
        assertTrue(video.playWhenReady)
        player.onBackPressed()

        // A long press saves the picture through the DownloadManager; its completion is announced.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        image("Garden $n").performLongClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to save this image? it will be saved in your phone's gallery", ask.findViewById<TextView>(R.id.contentTV)!!.text.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val downloads = shadowOf(thread.getSystemService(DownloadManager::class.java))
        val id = downloads.requestCount - 1L // the latest request (ids count from 0)
        assertEquals(urls["Garden $n"], shadowOf(downloads.getRequest(id)).uri.toString())
        // Announces completion for the same id the request got. Idling the looper lets the app's
        // receiver run and show the toast.
        thread.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        ShadowLooper.idleMainLooper()
        assertEquals("File Saved.", ShadowToast.getTextOfLatestToast())
    }
}
