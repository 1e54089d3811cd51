/*
 * Holds the create-announcement form state for data binding: the title and description text, their
 * character-count labels, and two audience checkboxes. The text-change callbacks refresh the count
 * labels, and validateFields decides whether the form can be posted. postAnnouncementClick turns
 * the form into a CreateAnnouncementRequest and sends it with the first selected image's
 * thumbnail. The inherited networkStateData is set to a loading state before the repository call,
 * and the success or error callback then replaces it.
 */
package com.garlavan.staffapp.view.activities.announcement

import android.util.Log

import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableField

import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.model.announcement.CreateAnnouncementRequest
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.AnnouncementListingType
import com.garlavan.staffapp.util.ImageUtils
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState

import java.io.File

class CreateAnnouncementViewModel : BaseViewModel() {
    /**
     * Both fields start as "", so get() has text even before the user types anything.
     */
    val announcementTitle = ObservableField("")
    val announcementDescription = ObservableField("")
    /**
     * Each label reads "length/limit" with a fixed limit of 100 or 1500. This class only reports
     * the length and never cuts the text.
     */
    val titleCount = ObservableField("0/100")
    val descriptionCount = ObservableField("0/1500")

    /**
     * At least one of these two flags must be true for validateFields to pass.
     */
    val communityEngCheck = ObservableField(false)
    val familyEngCheck = ObservableField(false)

    /**
     * The signature matches a data-binding onTextChanged handler. Only s is read, so the label
     * always shows the whole current length, for example "Hello" gives "5/100".
     */
    fun onTitleTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        titleCount.set("${s.length}/100")
    }

    fun onDescriptionTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        descriptionCount.set("${s.length}/1500")
    }

    /**
     * The form is valid only when the title is non-empty, the description is non-empty, and at
     * least one audience box is checked. `and` and `or` do not short-circuit, so every get() runs.
     * A title made only of spaces still counts as non-empty.
     */
    fun validateFields(): Boolean {
        return announcementTitle.get().toString().isNotEmpty() and
                announcementDescription.get().toString().isNotEmpty() and
                (communityEngCheck.get()!! or familyEngCheck.get()!!)
    }

    fun postAnnouncementClick() {
        val headline = announcementTitle.get().toString()
        // Raw newlines are turned into <br> first because fromHtml treats them as plain whitespace
        // and would merge the lines. The parsed text is then written back out as HTML, one
        // paragraph per line.
        val description = HtmlCompat.toHtml(HtmlCompat.fromHtml(
                announcementDescription.get().toString().replace("\r\n", "<br>").replace("\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY),HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)

        // Both flags give FE_CE, only community gives CE, and only family gives FE. No flags gives
        // "", which can happen only if this is called without validateFields having passed.
        val recipients =
                if (communityEngCheck.get()!! and familyEngCheck.get()!!) {
                    AnnouncementListingType.FE_CE_ANNOUNCEMENT.type
                } else {
                    if (communityEngCheck.get()!!) {
                        AnnouncementListingType.CE_ANNOUNCEMENT.type
                    } else {
                        if (familyEngCheck.get()!!) {
                            AnnouncementListingType.FE_ANNOUNCEMENT.type
                        } else {
                            ""
                        }
                    }
                }

        // Only the first selected image's thumbnail is attached. file stays null when nothing is
        // selected.
        val selectedImages = ImageUtils.selectedImages
        var file: File? = null
        if (!selectedImages.isNullOrEmpty()) {
            file = selectedImages[0].thumbnailImagePath

        }

        val createAnnouncementRequest = CreateAnnouncementRequest(headline, description, recipients)

        val repository = StaffApplication.getAnnouncementsRepository()
        // The loading state and its message are published before the request starts, so observers
        // can show progress.
        networkStateData.value = ApiCallState(true, "Posting Announcement")
        repository.createAnnouncement(createAnnouncementRequest,file,
            object : RepoResponseListener<String>() {
                // Both callbacks end the loading state: success passes the response string as
                // data, and failure passes it as error.
                override fun onSuccess(response: String) {
                    Log.d("Create::Announcement", response)
                    networkStateData.value = ApiCallState(false, data = response)
                }

                override fun onError(error: String) {
                    Log.e("Create::Announcement", error)
                    networkStateData.value = ApiCallState(false, error = error)
                }
            })
    }
}
