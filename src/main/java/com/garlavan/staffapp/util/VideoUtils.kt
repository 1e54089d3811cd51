/*
 * Checks video files by extension and reads a frame, its dimensions and a size check from a video,
 * handing them to a VideoListener.
 */
package com.garlavan.staffapp.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.util.concurrent.CompletableFuture

object VideoUtils {
    fun isVideoFileSupported(selectedVideoPath: File?): Boolean {
        selectedVideoPath?.let { file ->
            val fileType = "." + file.extension
            // The comparison is case-sensitive, so "clip.MP4" is rejected; a null file also
            // returns false.
            return fileType == ".mp4" || fileType == ".mov"
        }
        return false
    }

    fun getVideoDetails(selectedVideoPath: File?, videoListener: VideoListener) {
        selectedVideoPath?.let { videoFile ->
            CompletableFuture.runAsync {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                val bitmap = try {
                    mediaMetadataRetriever.setDataSource(videoFile.path)
                    mediaMetadataRetriever.frameAtTime
                } finally {
                    mediaMetadataRetriever.release()
                }
                videoListener.getVideoDetails(
                    bitmap,
                    bitmap?.width, bitmap?.height,
                    // 64 MB size limit
                    videoFile.length() <= 67108864L
                )
            }.get()
        }
    }

    interface VideoListener {
        fun getVideoDetails(bitmap: Bitmap?, width: Int?, height: Int?, isVideoSizeOk: Boolean)
    }
}
