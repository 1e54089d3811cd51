package com.garlavan.staffapp.view.fragments.announcements

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The way into the announcements list (login → community → drawer item) and what its tests read off it. */
object AnnouncementsDriver {

    /** Opens [facility]'s main screen, taps the drawer's Announcements item and waits for the first window. */
    fun open(
        facility: String = "Maple Grove Senior Living", user: String = AppDriver.STAFF, password: String = AppDriver.PASSWORD
    ): AnnouncementsMainFragment {
        val main = AppDriver.openCommunity(facility, user, password)
        main.findViewById<View>(R.id.nav_announcements).performClick()
        var fragment: AnnouncementsMainFragment? = null
        AppDriver.idleUntil("the announcements list") {
            fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? AnnouncementsMainFragment
            fragment?.view != null && !progressShowing()
        }
        return fragment!!
    }

    /** Pulls to refresh (the layout's listener is the fragment) and waits for the answer. */
    fun refresh(fragment: AnnouncementsMainFragment) {
        (fragment as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppDriver.idleUntil("the reload") { !progressShowing() }
    }

    fun progressShowing() = ShadowDialog.getLatestDialog()?.isShowing == true &&
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.msgTV) != null

    /** The list, laid out at its full length so that every row is a child. */
    fun list(fragment: AnnouncementsMainFragment): RecyclerView =
        fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
            layout(0, 0, 1080, measuredHeight)
        }

    /** The announcement rows on screen, by title. */
    fun rows(fragment: AnnouncementsMainFragment): Map<String, View> = list(fragment).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { row -> row.findViewById<TextView>(R.id.announcementNameTxt)?.let { it.text.toString() to row } }.toMap()
    }

    fun titles(fragment: AnnouncementsMainFragment) = rows(fragment).keys.toList()

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun toast(): String? = ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

    /** Posts an announcement straight to the server, as the web portal would, with an optional uploaded file; returns the file's URL. */
    fun postOnServer(title: String, type: String, file: String? = null, bytes: ByteArray = ByteArray(0), facilityId: Long = 1): String? {
        AppDriver.startServer()
        val body = JsonObject().apply {
            addProperty("title", title); addProperty("description", "<p>$title</p>"); addProperty("announcementType", type)
        }
        val url = file?.let {
            val signed = JsonParser.parseString(String(AppDriver.http("POST", "files/upload/signed-url", """{"files":[{"name":"$it"}]}""".toByteArray())))
            signed.asJsonArray[0].asJsonObject["url"].asString.also { url ->
                AppDriver.http("PUT", url, bytes)
                body.add("attachment", JsonObject().apply { addProperty("name", file); addProperty("url", url) })
            }
        }
        AppDriver.http("POST", "family/v4/facilities/$facilityId/announcements", body.toString().toByteArray())
        return url
    }

    /** The announcements the server stores for [facilityId], as it answers the app. */
    fun storedOnServer(facilityId: Long = 1, key: String = AppDriver.STAFF_KEY): List<JsonObject> = JsonParser.parseString(String(
        AppDriver.http("GET", "family/v4/facilities/$facilityId/announcements?startTime=0&endTime=${Long.MAX_VALUE / 2000}&listingType=FE_CE_ANNOUNCEMENT", key = key)
    )).asJsonObject["data"].asJsonArray.map { it.asJsonObject }

    /** A small real image file's bytes. */
    fun image(format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(format, 90, it)
    }.toByteArray()
}
