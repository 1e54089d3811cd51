/*
 * Creates app-specific image and video files named from the selected facility id plus the current
 * epoch second, turns files into shareable URIs, and queues remote downloads through the system
 * DownloadManager. Download state lives in two shared fields: the id of the most recent request
 * and a flag set once the completion receiver is registered. All video files share one temp
 * folder, which deleteVideoFile removes as a whole. copyExifData carries only the orientation tag
 * from one image to another.
 */
package com.garlavan.staffapp.util

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import java.io.File
import java.util.Calendar
import kotlin.io.deleteRecursively

object FileUtils {
    private const val LOCAL_IMAGES_DIR = "local_images"
    private const val LOCAL_VIDEO_DIR = "temp_video"
    /**
     * -1 means nothing has been enqueued yet; each download overwrites it, so only the latest id
     * is kept.
     */
    var lastDownloadId = -1L
    var isBroadCastRegistered = false

    fun getUriForFile(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider", so package a.b gives
            // a.b.fileprovider.
            FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    fun createImageFile(context: Context): File {
        val facilityId = AppManager.getInstance().selectedFacilityId.toString()
        // Names have one-second resolution, so facility 12 at second 1000 gives 12_1000.jpg, and a
        // second call within that same second returns the same path.
        val time = Calendar.getInstance().timeInMillis / 1000
        val storageDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), LOCAL_IMAGES_DIR).apply { mkdirs() }

        return File(storageDir, "${facilityId}_$time.jpg")
    }

    fun createVideoFile(context: Context): File {
        val facilityId = AppManager.getInstance().selectedFacilityId.toString()
        val storageDir = getVideoFileDirectory(context)
        val time = Calendar.getInstance().timeInMillis / 1000

        return File(storageDir, "${facilityId}_$time.mp4")
    }

    fun getVideoFileDirectory(context: Context): File {
        return File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), LOCAL_VIDEO_DIR).apply { mkdirs() }
    }

    fun deleteVideoFile() {
        val parentFile = File(
            StaffApplication.getApplication().applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            LOCAL_VIDEO_DIR
        )

        if (parentFile.exists()) {
            // Removes the folder and every file in it; getVideoFileDirectory recreates it on next
            // use.
            parentFile.deleteRecursively()
        }
    }

    fun downloadFileFromURL(context: Activity, fileUrl: String, fileName: String?, onCompleteListener: BroadcastReceiver) {
        // Plain substring match anywhere in the URL, so a ".mov" inside a query string also counts
        // as video.
        val isVideo = fileUrl.contains(".mp4") || fileUrl.contains(".mov")
        val downloadUri = Uri.parse(fileUrl)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Registered on every call; the flag only records that a registration happened.
        context.registerReceiver(onCompleteListener, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        isBroadCastRegistered = true
        val time = Calendar.getInstance().timeInMillis / 1000
        val facilityId = AppManager.getInstance().selectedFacilityId.toString()
        // A given file name is only used for videos; images always get a generated name
        val downloadFileName = if (isVideo) fileName ?: "${facilityId}_$time.mp4" else "${facilityId}_$time.jpg"
        val directory = if (isVideo) Environment.DIRECTORY_DOWNLOADS else Environment.DIRECTORY_PICTURES
        val description = if (isVideo) "Downloading video file." else "Downloading image file."
        context.getExternalFilesDir(directory)?.mkdirs()
        context.showToast("Starting file download in notification tray")
        val request = DownloadManager.Request(downloadUri)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(false)
            .setTitle("Staff App")
            .setDescription(description)
            .setDestinationInExternalPublicDir(directory, downloadFileName)

        // The id returned here is what an ACTION_DOWNLOAD_COMPLETE broadcast reports for this
        // request.
        lastDownloadId = manager.enqueue(request)
    }

    fun getLocalImageFile(context: Context, name: String): File {
        return File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), LOCAL_IMAGES_DIR).apply { mkdirs() }.run {
            // An empty name falls back to image_<epoch seconds>.jpg; any other name is used
            // unchanged.
            val resolvedName = if (TextUtils.isEmpty(name)) "image_${Calendar.getInstance().timeInMillis / 1000}.jpg" else name
            File(this, resolvedName)
        }
    }

    fun copyExifData(fromFile: File, toFile: File) {
        val fromExif = ExifInterface(fromFile.path)
        // Falls back to normal orientation when the source has no such tag.
        val orientation = fromExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val toExif = ExifInterface(toFile.path)

        toExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
        // Rewrites the target file's metadata in place; only orientation changes.
        toExif.saveAttributes()
    }
}
