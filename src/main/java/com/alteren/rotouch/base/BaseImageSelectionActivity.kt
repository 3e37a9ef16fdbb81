/*
 * Shared base for activities that take or pick a vehicle photo. TakeVehPicture opens the photo
 * selector when camera and media-read permissions are held. Otherwise it shows an explanation
 * dialog whose continue button requests them with code 1000, and onRequestPermissionsResult calls
 * TakeVehPicture again once every permission is granted. The selector starts a gallery pick (1002)
 * or a camera capture (106) into a file from getOutputMediaFile, which also stores that path in
 * CheckListActivity.CameraCaptureFile. Denials and exceptions lead to showSettingsDialog, which
 * opens this app's system settings page. Bitmap helpers scale an image and save it as a private
 * JPEG.
 */
package com.alteren.rotouch.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.alteren.rotouch.CheckListActivity
import com.alteren.rotouch.R
import com.alteren.rotouch.ui.common.OnClickListener
import com.alteren.rotouch.ui.permission.CustomDialogFragment
import com.alteren.rotouch.ui.photoselector.PhotoSelectorDialogFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Some basic image selection function
 */
open class BaseImageSelectionActivity :BaseActivity() {

    protected  fun TakeVehPicture() {
        try {
            val hasCameraPermission:Boolean =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
            // On API 33+ both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO must be granted; on any level
            // a granted READ_EXTERNAL_STORAGE also counts.
            val hasGalleryPermission =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(
                    this, android.Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this, android.Manifest.permission.READ_MEDIA_VIDEO
                ) == PackageManager.PERMISSION_GRANTED) || ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            if (hasCameraPermission && hasGalleryPermission) {
                showPhotoSelectorDialog()
                return
            }
            // Three permissions on API 33+ and two below, which matches the 2- and 3-result cases
            // in onRequestPermissionsResult.
            val permission =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
            else arrayOf( android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE )



            // The listener stubs the Parcel methods OnClickListener requires; nothing is written
            // to the parcel.
            CustomDialogFragment.newInstance(R.string.continue_label, R.string.not_now,R.string.file_and_camera_message,  intArrayOf(R.drawable.ic_baseline_photo_camera_24,R.drawable.ic_baseline_folder_24),object :OnClickListener{
                override fun onClickItem() {
                    // Code 1000 sends the grant back into TakeVehPicture through
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this@BaseImageSelectionActivity, permission,  1000)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                }

            },
               null).show(supportFragmentManager,"")
        } catch (e: Exception) {
            // Any exception while checking or showing the dialog falls back to the settings
            // dialog.
            showSettingsDialog()

        }
    }

    protected open fun showPhotoSelectorDialog() {
        val imageViewVehicle = findViewById<ImageView>(R.id.imageViewVehicle)
        var constantState: Drawable.ConstantState? = null

        // The drawable's constant state is kept so it can be compared with the placeholder when
        // choosing the dialog title.
        val drawable = imageViewVehicle?.getDrawable()
        if (drawable != null) {
            constantState = drawable.constantState
        }
        val onclickGallery = object : OnClickListener {
            override fun onClickItem() {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setTypeAndNormalize("image/*")
                // Gallery pick of any image type, returned under request code 1002.
                startActivityForResult(intent, 1002)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
            }
        }
        val onclickCamera = object : OnClickListener {
            override fun onClickItem() {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Null when external files storage is unavailable; the intent then carries a null
                // EXTRA_OUTPUT.
                val file = getOutputMediaFile(1)
                val uri = file?.let {
                    FileProvider.getUriForFile(applicationContext,
                        "com.alteren.rotouchandroid.provider", it)
                }
                // The grant flags let the camera app write the photo into this FileProvider URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                startActivityForResult(intent, 106)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
            }
        }
        var strTitle = 0
        // No drawable or the placeholder gives "add photo"; any other image, or a drawable without
        // constant state, gives "update photo".
        if (imageViewVehicle != null && imageViewVehicle.getDrawable() == null) {
            strTitle = R.string.add_photo
        } else {
            if (constantState != null) {
                if (constantState.equals(ContextCompat.getDrawable(this,
                        R.drawable.vehicle_placeholder)?.constantState)) {
                    strTitle = R.string.add_photo
                } else {
                    strTitle = R.string.update_photo
                }
            } else {
                strTitle = R.string.update_photo
            }
        }
        PhotoSelectorDialogFragment.newInstance(onclickGallery,
            onclickCamera,
            strTitle).show(supportFragmentManager, "")
    }

    protected open fun showSettingsDialog() {
        CustomDialogFragment.newInstance(
            R.string.settings,
            R.string.not_now,
            R.string.file_and_camera_settings,
            intArrayOf(
                R.drawable.ic_baseline_photo_camera_24,
                R.drawable.ic_baseline_folder_24
            ),
            object : OnClickListener {
                override fun onClickItem() {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.setData(uri)
                    startActivity(intent)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                }
            },
            null
        ).show(supportFragmentManager, "")
    }
    /**
     * Returns null only when the app's external pictures directory is unavailable; a failed mkdirs
     * is just logged and the file is still returned.
     */
    protected fun getOutputMediaFile(type: Int): File? {
        val mediaStorageDir =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        if (mediaStorageDir == null) return null

        // Create the storage directory if it doesn't exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("ROTouch", "failed to create directory")
            }
        }
        //hide gallery by creating a .nomedia file
        var file = File(mediaStorageDir.path + File.separator + ".nomedia")
        // The .nomedia marker keeps this folder out of gallery scans; write failures are printed
        // and ignored.
        if (!file.exists()) {
            try {
                val out: OutputStream = FileOutputStream(file.toString())
                out.use { it.write("nomedia".toByteArray()) }
            } catch (ex: FileNotFoundException) {
                ex.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }

        // Create a media file name
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(Date())
        // Names use a per-second timestamp, so two calls within the same second yield the same
        // path.
        val mediaFile: File

        // type 1 is an image, anything else a video
        if (type == 1) {
            // type 1 gives IMG_<timestamp>.jpg, any other value VID_<timestamp>.mp4.
            mediaFile = File(mediaStorageDir.path + File.separator
                    + "IMG_" + timeStamp + ".jpg")
        } else {
            mediaFile = File(mediaStorageDir.path + File.separator
                    + "VID_" + timeStamp + ".mp4")
        }
        // Stored in a static field so the capture result can find the file later; each call
        // overwrites it.
        CheckListActivity.CameraCaptureFile = mediaFile.toString()
        return mediaFile
    }


    /**
     * Requests with 1 to 3 permissions are accepted only when every result is granted; otherwise
     * the settings dialog is shown.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only lengths 1, 2 and 3 are checked, so an empty result array (a cancelled request) or
        // any denial falls to the else branch, e.g. [GRANTED, DENIED] shows settings.
        if (grantResults.size === 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults.size === 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED || grantResults.size === 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED
        ) {                   // Granted.
            when (requestCode) {
                // Code 1 starts a photo capture into a new file, answered under request code 100.
                1 ->                             //picture
                {
                    try {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The !! throws when no file can be made, and the catch turns that into
                        // the settings dialog.
                        val file = getOutputMediaFile(1)!!
                        val uri = FileProvider.getUriForFile(applicationContext,
                            "com.alteren.rotouchandroid.provider", file)
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        startActivityForResult(intent, 100)
                    } catch (ex: java.lang.Exception) {
                        showSettingsDialog()
                    }
                }
                // Code 2 records a video of at most 60 seconds into a new .mp4, answered under
                // code 105.
                2 ->                             //video
                {
                    try {
                        val takeVideoIntent =
                            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        val file = getOutputMediaFile(2)!!
                        val uri = FileProvider.getUriForFile(applicationContext,
                            "com.alteren.rotouchandroid.provider", file)
                        takeVideoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        //fixed duration
                        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
                        startActivityForResult(takeVideoIntent, 105)
                    } catch (ex: java.lang.Exception) {
                        showSettingsDialog()
                    }
                }
                // After the grant, TakeVehPicture finds the permissions held and opens the photo
                // selector.
                1000 //From image selection method call back
                -> try {
                    TakeVehPicture()
                } catch (ex: java.lang.Exception) {
                    showSettingsDialog()
                }
            }
        } else {
            showSettingsDialog()
        }
    }

    /**
     * The longer side becomes maxSize and the other keeps the ratio, e.g. 4000x3000 with maxSize
     * 1000 gives 1000x750 and 3000x4000 gives 750x1000. A square goes through the else branch to
     * 1000x1000, and smaller images are scaled up.
     */
    protected fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }
    /**
     * Writes a JPEG at quality 50 to the app-private file "myImage", replacing any earlier one.
     * Returns that name, or null if compressing or writing throws.
     */
    protected fun saveBitmap(bitmap: Bitmap): String? {
        var result: String? ="myImage"
        try {
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
            val fos: FileOutputStream = openFileOutput("myImage", MODE_PRIVATE)
            fos.use { it.write(bos.toByteArray()) }
        } catch (e: Exception) {
            e.printStackTrace()
            result=null
        }
        return result
    }

    /**
     * Asks the media scanner to scan the external storage root path and logs each scanned path and
     * URI.
     */
    open fun callBroadCast() {
        Log.e("-->", " >= 14")
        MediaScannerConnection.scanFile(
            this@BaseImageSelectionActivity, arrayOf<String>(Environment.getExternalStorageDirectory().toString()), null
        ) { path, uri ->
            Log.e("ExternalStorage", "Scanned $path:")
            Log.e("ExternalStorage", "-> uri=$uri")
        }
    }

}
