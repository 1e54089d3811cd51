/*
 * Callbacks for announcement actions: expanding at a position, tapping or downloading an image by
 * URL with its ImageView, and deleting an AnnouncementData.
 */
package com.garlavan.staffapp.repository.listener

import android.widget.ImageView
import com.garlavan.staffapp.model.announcement.AnnouncementData

interface AnnouncementsClickListener {
    fun onExpandClick(isExpanded: Boolean, position: Int)
    fun onImageClick(announcementURL: String, image: ImageView)
    fun onImageDownload(announcementURL: String, fileName: String?, image: ImageView)
    fun onDeleteClick(announcement: AnnouncementData)
}
