/*
 * Starts photo and video capture or selection for an activity, then turns the results into local
 * files and in-memory thumbnails. Each entry point either requests a missing permission under a
 * fixed code or launches the camera, a chooser or the image picker. The activity result is later
 * passed to handleImageResult for photos, or to getRealVideoPathFromGallery for gallery videos.
 * The launch and the result are linked only through this object's mutable state: the current file,
 * URI and path, plus the selectedImages list. Starting a second capture before the first result is
 * handled replaces that state.
 */
package com.garlavan.staffapp.util

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.garlavan.staffapp.model.upload.ImageInfo
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object ImageUtils {
    const val GALLERY_PERMISSION_CODE = 1
    const val CAMERA_PERMISSION_CODE = 2
    const val VIDEO_PERMISSION_CODE = 3
    /**
     * 1048576 bytes is 1024 × 1024; getCompressedFile returns files at or below this size
     * unchanged.
     */
    private const val COMPRESS_IMAGE_LIMIT = 1048576L
    const val VIDEO_CAMERA_PERMISSION_CODE = 44
    const val REQUEST_TAKE_PHOTO = 212
    const val REQUEST_TAKE_VIDEO = 214
    /**
     * Holds the latest result. handleImageResult clears and refills this same instance and returns
     * it, so a list a caller already holds changes on later calls; single-select picking and
     * clearData also empty it.
     */
    var selectedImages: ArrayList<ImageInfo>? = null
    const val PICK_IMAGES_MAX_COUNT = 5

    /**
     * takePicture and takeVideo set these three before the camera starts, and the gallery
     * resolvers set the path and file; the result handlers read them back.
     */
    var currentPhotoFile: File? = null
    private var currentImageUri: Uri? = null
    private var currentPhotoPath : String? = null

    /**
     * Thumbnails are recycled before the list is dropped, so any ImageInfo still referenced
     * elsewhere has an unusable bitmap after this call.
     */
    fun clearData() {
        currentPhotoFile = null
        currentImageUri = null
        currentPhotoPath = null
        if (!selectedImages.isNullOrEmpty()) {
            selectedImages?.forEach{
                if (it.thumbnailBitmap != null && !it.thumbnailBitmap!!.isRecycled){
                    it.thumbnailBitmap!!.recycle()
                }
            }
            selectedImages!!.clear()
        }
        selectedImages = null
    }
    /**
     * If the file cannot be created, the IOException leaves currentPhotoFile null and no intent is
     * sent, so no activity result ever arrives for this requestCode. EXTRA_OUTPUT makes the camera
     * write the full image to the file's URI, which getBitmapFromCamera later reads.
     */
    private fun takePicture(context: Activity, requestCode: Int) {
        currentPhotoFile = try {
            FileUtils.createImageFile(context)
        } catch (ex: IOException) {
            // Error occurred while creating the File
            null
        }

        currentPhotoFile?.let {
            currentPhotoPath = it.absolutePath
            currentImageUri = FileUtils.getUriForFile(context, it)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, currentImageUri)
            context.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * The chosen video comes back as a content URI in the result intent;
     * getRealVideoPathFromGallery turns it into a file path.
     */
    private fun openVideoAlbum(context: Activity, requestCode: Int) {
        val selectVideoIntent = Intent(Intent.ACTION_GET_CONTENT)
        selectVideoIntent.type = "video/*"
        context.startActivityForResult(Intent.createChooser(selectVideoIntent, "Select Video"), requestCode)
    }

    /**
     * Without the permission, only the request is made, under CAMERA_PERMISSION_CODE, and the
     * given requestCode is not kept; the capture starts only when this is called again after the
     * grant.
     */
    fun openCamera(context: Activity, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_CODE)
        } else {
            takePicture(context, requestCode)
        }
    }

    /**
     * Same flow as takePicture, but it stores a video file in the same three fields.
     */
    private fun takeVideo(context: Activity, requestCode: Int) {
        currentPhotoFile = try {
            FileUtils.createVideoFile(context)
        } catch (ex: IOException) {
            // Error occurred while creating the File
            null
        }

        currentPhotoFile?.let {
            currentPhotoPath = it.absolutePath
            currentImageUri = FileUtils.getUriForFile(context, it)
            val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentImageUri)
            context.startActivityForResult(takeVideoIntent, requestCode)
        }

    }

    /**
     * Differs from openCamera only in requesting with VIDEO_CAMERA_PERMISSION_CODE, so the grant
     * callback can tell the two apart.
     */
    fun openVideoCamera(context: Activity, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA), VIDEO_CAMERA_PERMISSION_CODE)
        } else {
            takeVideo(context, requestCode)
        }
    }


    /**
     * The album opens only when WRITE_EXTERNAL_STORAGE is already granted; otherwise the request
     * is made under VIDEO_PERMISSION_CODE.
     */
    fun chooseVideoFromLibrary(context: Activity, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), VIDEO_PERMISSION_CODE)
        } else {
            openVideoAlbum(context, requestCode)
        }
    }

    /**
     * Relies on takePicture having set currentImageUri; if it is null, the !! throws.
     */
    private fun getBitmapFromCamera(context: Activity): Bitmap? {
        return handleSamplingAndRotationBitmap(context,currentImageUri!!)
    }

    /**
     * Handles three URI forms. A media document id such as "video:42" is split on ':' and gives
     * the selection "_id=42" against external video. A downloads document id is parsed as a Long
     * and appended to the public downloads URI. Other content URIs are queried directly, and file
     * URIs use their path. The resolved path is also stored as currentPhotoFile; a null path
     * throws at the !!.
     */
    fun getRealVideoPathFromGallery(context: Activity, data: Uri): File {
        if (DocumentsContract.isDocumentUri(context, data)) {
            val docId = DocumentsContract.getDocumentId(data)
            if ("com.android.providers.media.documents" == data.authority) {
                val id = docId.split(":").toTypedArray()[1]
                val selection = MediaStore.Video.Media._ID + "=" + id
                currentPhotoPath = getVideoPath(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == data.authority) {
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(docId)
                )
                currentPhotoPath = getVideoPath(context, contentUri, null)
            }
        } else if ("content".equals(data.scheme, ignoreCase = true)) {
            currentPhotoPath = getVideoPath(context, data, null)
        } else if ("file".equals(data.scheme, ignoreCase = true)) {
            currentPhotoPath = data.path
        }
        currentPhotoFile =  File(currentPhotoPath!!)
        return currentPhotoFile!!
    }

    /**
     * Reads the DATA column of the first row only. A null cursor or an empty result leaves path
     * null, so the !! throws NullPointerException.
     */
    private fun getVideoPath(context: Context, uri: Uri, selection: String?): String {
        var path: String? = null
        val cursor = context.contentResolver.query(uri, null, selection, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                path = it.getString(it.getColumnIndex(MediaStore.Video.Media.DATA))
            }
        }
        return path!!
    }

    /**
     * Same resolution as getRealVideoPathFromGallery but against the Images table;
     * setImageFilePath calls it on Android Q and above.
     */
    private fun getRealPathFromGallery(context: Activity, data: Uri): File {
        if (DocumentsContract.isDocumentUri(context, data)) {
            val docId = DocumentsContract.getDocumentId(data)
            if ("com.android.providers.media.documents" == data.authority) {
                val id = docId.split(":").toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=" + id
                currentPhotoPath = imagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == data.authority) {
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(docId)
                )
                currentPhotoPath = imagePath(context, contentUri, null)
            }
        } else if ("content".equals(data.scheme, ignoreCase = true)) {
            currentPhotoPath = imagePath(context, data, null)
        } else if ("file".equals(data.scheme, ignoreCase = true)) {
            currentPhotoPath = data.path
        }
        currentPhotoFile =  File(currentPhotoPath!!)
        return currentPhotoFile!!
    }

    /**
     * Like getVideoPath, it throws at the !! when the query yields no row.
     */
    private fun imagePath(context: Activity, uri: Uri, selection: String?): String {
        var path: String? = null
        val cursor = context.contentResolver.query(uri, null, selection, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                path = it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
            }
        }
        return path!!
    }

    /**
     * The result comes back through onActivityResult with requestCode, to be passed to
     * handleImageResult. In single-select mode the previous selection is emptied first. In
     * multiple mode the picker caps the choice at PICK_IMAGES_MAX_COUNT (5) and shows the limit
     * message. The images argument preselects entries.
     */
    fun launchImagePicker(context: Activity, requestCode: Int, singleSelect: Boolean, images: ArrayList<Image>?) {
        val picker = ImagePicker.with(context)
                .setToolbarColor("#0099DD")
                .setStatusBarColor("#0081B8")
                .setToolbarTextColor("#FFFFFF")
                .setToolbarIconColor("#FFFFFF")
                .setProgressBarColor("#4CAF50")
                .setBackgroundColor("#F0F1F3")
                .setFolderMode(true)
                .setShowCamera(false)
                .setFolderTitle("Select an Album")

        if (singleSelect) {
            picker.setMultipleMode(false)
            if(!selectedImages.isNullOrEmpty()){
                selectedImages!!.clear()
            }
        } else {
            picker.setMultipleMode(true)
                    .setShowNumberIndicator(true)
                    .setMaxSize(PICK_IMAGES_MAX_COUNT)
                    .setLimitMessage("You can select up to $PICK_IMAGES_MAX_COUNT images")
        }
        picker.setSelectedImages(images)
                .setRequestCode(requestCode)
                .start()

    }

    /**
     * A RESULT_OK camera result decodes a sampled, EXIF-rotated thumbnail from the camera URI,
     * compresses the file, and makes the list hold just that entry. Any other request code is
     * first checked by the picker library. Results that match neither leave selectedImages as they
     * were, so the return value may be the previous list or null.
     */
    fun handleImageResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent?): ArrayList<ImageInfo>? {

        if (requestCode == REQUEST_TAKE_PHOTO){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val bitmap = getBitmapFromCamera(context)
                val modifiedFile =  getCompressedFile(context, currentPhotoFile!!)
                val imageInfo = ImageInfo(thumbnailBitmap = bitmap,thumbnailImagePath = modifiedFile)
                //added it a temp Images List
                if (selectedImages == null) {
                    selectedImages = ArrayList()
                } else {
                    selectedImages!!.clear()
                }
                selectedImages!!.add(imageInfo)
            }
        }
        else if (ImagePicker.shouldHandleResult(requestCode, resultCode, data, 1)) {
            val images = ImagePicker.getImages(data)
            //added it a temp Images List
            if (selectedImages == null) {
                selectedImages = ArrayList()
            } else {
                selectedImages!!.clear()
            }
            // Each picked image gets its own ImageInfo. setImageFilePath may run a MediaStore
            // query and a full decode per image, all on the caller's thread.
            for (image in images) {
                val imageInfo = ImageInfo()
                imageInfo.image = image
                setImageFilePath(context, imageInfo)
                selectedImages!!.add(imageInfo)
            }
        }
        return selectedImages
    }

    /**
     * From Q onward the picker's path is not used, and the URI is resolved through MediaStore
     * instead. Either way the file goes through getCompressedFile, so thumbnailImagePath is either
     * the original file or its compressed copy.
     */
    private fun setImageFilePath(context: Activity, image: ImageInfo) {
        val selectedImage = image.image!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val currentPhotoFile = getRealPathFromGallery(context, selectedImage.uri)
            currentPhotoFile.let {
                image.thumbnailImagePath = getCompressedFile(context, it)
            }
        } else {
            // pre-Q
            val path = selectedImage.path
            image.thumbnailImagePath = getCompressedFile(context, File(path))
        }
    }



    /**
     * Example: a 3,000,000-byte photo is over the limit, so it is decoded at full size, written as
     * JPEG quality 70 to outputFile plus ".tmp", given the original's EXIF, then renamed to
     * outputFile. Any exception, including a null context, is logged, and the original file is
     * returned.
     */
    fun getCompressedFile(context: Context?, originalFile: File): File {
        var modifiedFile = originalFile
        try {
            if (originalFile.length() <= COMPRESS_IMAGE_LIMIT) {
                return originalFile
            }
            val bitmap = BitmapFactory.decodeFile(originalFile.absolutePath, getBitmapFactoryOptions())
            val outputFile: File = FileUtils.getLocalImageFile(context!!, originalFile.name)
            // A camera photo is its own output file, so the copy is written beside it and moved
            // over it only once the original's EXIF is on it.
            val compressedFile = File(outputFile.path + ".tmp")
            FileOutputStream(compressedFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos)
                FileUtils.copyExifData(originalFile, compressedFile)
                fos.flush()
            }
            compressedFile.renameTo(outputFile)
            bitmap.recycle()
            modifiedFile = outputFile
        } catch (e: Exception) {
            Log.w("Compressed Image", e.message, e)
        }
        return modifiedFile
    }


    /**
     * No sampling is set, so the whole image is decoded at 4 bytes per pixel; a 4000×3000 photo
     * needs 48,000,000 bytes.
     */
    private fun getBitmapFactoryOptions(): BitmapFactory.Options {
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inJustDecodeBounds = false
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        return bitmapOptions
    }

    /**
     * Two passes: a bounds-only decode reads the size without allocating pixels, then a second
     * stream is opened, since the first was consumed, and decoded with the computed sample size
     * toward 1024×1024. A failed decode returns null and throws at img!!.
     */
    @Throws(IOException::class)
    private fun handleSamplingAndRotationBitmap(context: Context, selectedImageUri: Uri): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var imageStream = context.contentResolver.openInputStream(
            selectedImageUri
        )
        BitmapFactory.decodeStream(imageStream, null, options)
        imageStream!!.close()

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        imageStream = context.contentResolver.openInputStream(selectedImageUri)
        val img = BitmapFactory.decodeStream(imageStream, null, options)
        imageStream?.close()

        return rotateImageIfRequired(context, img!!, selectedImageUri)
    }

    /**
     * Example: 4000×3000 gives heightRatio round(2.93) = 3 and widthRatio round(3.91) = 4, so the
     * smaller ratio 3 is chosen. 12,000,000 / 9 = 1,333,333 is under the cap of 2,097,152, so 3 is
     * returned. Images within 1024 on both sides get 1.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int, reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

            // Choose the smaller ratio as inSampleSize value
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into the memory allocated.
            val totalPixels = width.toFloat() * height.toFloat()

            // Anything more than 2x the requested pixels we'll sample down further
            val totalReqPixelsCap = reqWidth.toFloat() * reqHeight.toFloat() * 2

            // Example: an 8000×1000 panorama starts at 1 (heightRatio rounds 0.98 to 1). 8,000,000
            // pixels exceeds the cap, so the sample size becomes 2, and 2,000,000 fits.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }
        return inSampleSize
    }

    /**
     * Above Marshmallow the EXIF is read from a stream on the URI; otherwise the URI's path is
     * used as a file path. Only the 90, 180 and 270 orientations are corrected; mirrored and other
     * values return img unchanged.
     */
    @Throws(IOException::class)
    private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap? {
        val input = context.contentResolver.openInputStream(selectedImage)
        var ei: ExifInterface

        ei = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ExifInterface(input!!)
        } else {
            ExifInterface(selectedImage.path!!)
        }
        input?.close()
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotateImage(img, 90F)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotateImage(img, 180F)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotateImage(img, 270F)
            }
            else -> {
                img
            }
        }
    }

    /**
     * The source bitmap is recycled, so callers must use only the returned bitmap; the filter flag
     * smooths the rotated pixels.
     */
    private fun rotateImage(img: Bitmap, degree: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }
}
