/*
 * Fetches, deletes and creates announcements for the facility currently selected in AppManager,
 * and reports each result to a RepoResponseListener. Listing and deleting are single calls passed
 * through the execute extension. Creating with an attachment chains three asynchronous steps: ask
 * the server for upload info, upload the file to the returned URL, then post the announcement with
 * that file attached. A failure at any step goes to the caller's listener through onError and ends
 * the chain, so later steps run only after the earlier ones succeed.
 */
package com.garlavan.staffapp.repository

import android.util.Log
import com.garlavan.staffapp.extensions.GENERIC_ERROR
import com.garlavan.staffapp.extensions.execute
import com.garlavan.staffapp.extensions.errorMessage
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.announcement.AnnouncementData
import com.garlavan.staffapp.model.announcement.AnnouncementResponse
import com.garlavan.staffapp.model.announcement.Attachment
import com.garlavan.staffapp.model.announcement.CreateAnnouncementRequest
import com.garlavan.staffapp.model.upload.FileObject
import com.garlavan.staffapp.model.upload.UploadFileRequest
import com.garlavan.staffapp.model.upload.UploadFileResponse
import com.garlavan.staffapp.repository.core.APIService
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.AnnouncementListingType
import com.garlavan.staffapp.util.TimeUtils
import java.io.File
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnnouncementsRepository(private val apiService: APIService) {

    companion object {
        const val ANNOUNCEMENT_PAGE_SIZE = 20
    }

    /**
     * Widens the range to run from the start of minMonth's day to the last second of maxMonth's
     * day, converts both ends with TimeUtils.getTimeStamp, and asks for the fixed
     * FE_CE_ANNOUNCEMENT listing type.
     */
    fun loadAnnouncements(
        minMonth: Calendar,
        maxMonth: Calendar,
        repoResponseListener: RepoResponseListener<AnnouncementResponse>
    ) {
        val facilityId = AppManager.getInstance().selectedFacilityId
        // These set calls change the caller's Calendar objects in place. For example, minMonth at
        // 14:30:10 becomes 00:00:00 and maxMonth at 09:05:00 becomes 23:59:59 on the same dates.
        // Milliseconds are left as they were.
        minMonth.set(HOUR_OF_DAY, 0)
        minMonth.set(MINUTE, 0)
        minMonth.set(SECOND, 0)
        maxMonth.set(HOUR_OF_DAY, 23)
        maxMonth.set(MINUTE, 59)
        maxMonth.set(SECOND, 59)
        val startDate = TimeUtils.getTimeStamp(minMonth)
        val endDate = TimeUtils.getTimeStamp(maxMonth)
        val listType = AnnouncementListingType.FE_CE_ANNOUNCEMENT.type
        execute(
            apiService.getAnnouncementsData(
                facilityId,
                startDate,
                endDate,
                listType
            ), repoResponseListener
        )


    }

    /**
     * The announcement type is sent in an "announcementType" header, not in the path. If type or
     * id is null, the !! operators throw a NullPointerException before any request is made.
     */
    fun deleteAnnouncement(
        announcement: AnnouncementData,
        repoResponseListener: RepoResponseListener<String>
    ) {
        val facilityId = AppManager.getInstance().selectedFacilityId
        val headers: HashMap<String, String> = HashMap()
        headers["announcementType"] = announcement.type!!
        execute(
            apiService.deleteAnnouncement(
                facilityId,
                announcement.id!!,
                headers
            ), repoResponseListener
        )

    }

    fun createAnnouncement(
        announcementRequest: CreateAnnouncementRequest,
        attachmentFile: File?,
        repoResponseListener: RepoResponseListener<String>
    ) {
        // With a file, the announcement is posted only after the upload succeeds. Without one, it
        // is posted at once.
        if (attachmentFile != null)
            getFileInfoData(announcementRequest, attachmentFile, repoResponseListener)
        else
            createAnnouncementOnServer(announcementRequest, repoResponseListener)

    }

    /**
     * Wraps the caller's listener in one typed Any, so the server's response body is thrown away.
     * A fixed confirmation message is reported instead.
     */
    private fun createAnnouncementOnServer(
        announcementRequest: CreateAnnouncementRequest,
        repoResponseListener: RepoResponseListener<String>
    ) {
        val facilityId = AppManager.getInstance().selectedFacilityId
        execute(apiService.createAnnouncement(facilityId, announcementRequest),
            object : RepoResponseListener<Any>() {
                override fun onSuccess(response: Any) {
                    Log.d("Create::Announcement", "Success")
                    repoResponseListener.onSuccess("Your Announcement was successfully posted.")
                }

                override fun onError(error: String) {
                    Log.e("Create::Announcement", error)
                    repoResponseListener.onError(error)
                }
            })


    }

    // Requests upload info for the attachment, then uploads it before creating the announcement
    private fun getFileInfoData(
        announcementRequest: CreateAnnouncementRequest,
        attachmentFile: File,
        repoResponseListener: RepoResponseListener<String>
    ) {
        // The upload info request names only this one file, by its plain name and not its path.
        val fileObject = FileObject(attachmentFile.name)
        val requestBody = UploadFileRequest(arrayListOf(fileObject))

        execute(apiService.getUploadFileInfo(requestBody),
            object : RepoResponseListener<List<UploadFileResponse>>() {
                override fun onSuccess(response: List<UploadFileResponse>) {
                    // Only the first entry is used. An empty list throws IndexOutOfBoundsException
                    // inside this callback.
                    val data = response[0]
                    uploadImage(announcementRequest, data, attachmentFile, repoResponseListener)
                }

                override fun onError(error: String) {
                    Log.e("FileUpload", error)
                    repoResponseListener.onError(error)
                }
            })
    }


    private fun uploadImage(
        announcementRequest: CreateAnnouncementRequest,
        imageData: UploadFileResponse,
        imageFile: File,
        repoResponseListener: RepoResponseListener<String>
    ) {
        val bodyObject = imageFile.asRequestBody("image/*".toMediaType())
        apiService.uploadImage(
            imageData.url!!,
            imageData.headers!!.contentType!!,
            imageData.headers!!.xAmzServerSideEncryption!!,
            bodyObject
        ).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    // The new file name fills both name fields and the upload URL fills both URL
                    // fields of the Attachment.
                    announcementRequest.attachment = Attachment(
                        imageData.newFileName,
                        imageData.newFileName,
                        imageData.url,
                        imageData.url
                    )
                    createAnnouncementOnServer(announcementRequest, repoResponseListener)
                } else {
                    // Uses the errorMessage extension to turn the failed response into text for
                    // the caller.
                    repoResponseListener.onError(response.errorMessage())
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.e("FileUpload::Image", t.localizedMessage, t)
                // GENERIC_ERROR is used when the throwable has no localized message.
                repoResponseListener.onError(t.localizedMessage ?: GENERIC_ERROR)
            }
        })
    }

}
