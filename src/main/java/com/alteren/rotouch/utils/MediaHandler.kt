package com.alteren.rotouch.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alteren.rotouch.R
import com.alteren.rotouch.ui.common.OnClickListener
import com.alteren.rotouch.ui.permission.CustomDialogFragment
import com.alteren.rotouch.ui.photoselector.PhotoSelectorDialogFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * MediaHandler class responsible for managing media selection and permission handling.
 * Supports:
 * - Photo selection from gallery or camera.
 * - Video recording from the camera.
 *
 * @param fragment The fragment that owns this handler, used for launching activities.
 * @param fragmentManager The FragmentManager to manage dialogs.
 * @param onMediaPicked Callback function that returns the selected media URI.
 */
class MediaHandler(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    private val onMediaPicked: (Uri) -> Unit // Callback to return selected media URI
) {
    /**
     * Set by openCamera before launch. The photo callback reports this URI instead of result data,
     * since the camera writes to the EXTRA_OUTPUT location.
     */
    var cameraCaptureFile: Uri? = null // Stores the captured media file URI
    /**
     * Read later by the permission callback to pick the video recorder over the photo camera when
     * only camera access is granted.
     */
    private var isVideo: Boolean = false // Flag indicating if the operation involves video
    private var requestedPermissions: Array<String> = emptyArray()

    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var photoLauncher: ActivityResultLauncher<Intent>
    private lateinit var videoLauncher: ActivityResultLauncher<Intent> // Video launcher
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    private var photoSelectorDialog: PhotoSelectorDialogFragment? = null

    /**
     * Launchers are registered in init because registerForActivityResult must be called before the
     * fragment reaches STARTED; creating this handler later than that throws.
     */
    init {
        setupLaunchers()
    }

    /**
     * Registers activity result launchers for gallery, camera, video and permissions.
     */
    private fun setupLaunchers() {
        // Camera When taking a photo with the camera
        photoLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) cameraCaptureFile?.let { onMediaPicked(it) }
        }

        // Gallery picker for photos
        galleryLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.data?.data != null) {
                // The picked content URI arrives in the result data; nothing is reported when the
                // picker returns without one.
                onMediaPicked(result.data!!.data!!)
            }
        }

        // Video recorder handling
        videoLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.data?.data != null) {
                // No EXTRA_OUTPUT is set for video, so the recording's URI comes back in the
                // result data.
                onMediaPicked(result.data!!.data!!) // The callback handles the video URI
            }
        }

        // Permissions
        requestPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult ->
            // Only permissions not yet granted were asked for; one of the operation's permissions
            // that is missing from the result map was granted earlier.
            fun granted(permission: String) = permissionsResult[permission]
                ?: (permission in requestedPermissions && ActivityCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED)
            val cameraGranted = granted(Manifest.permission.CAMERA)
            // From API 33, storage access is split per media type; both images and video must be
            // granted to count as storage access.
            val storageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                granted(Manifest.permission.READ_MEDIA_IMAGES) && granted(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                granted(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            // Order matters: both granted lets the user choose, storage alone opens the gallery,
            // camera alone captures, neither offers settings.
            if (cameraGranted && storageGranted) {
                showPhotoSelectorDialog()
            } else if (storageGranted) {
                openGallery()
            } else if (cameraGranted) {
                if (isVideo) openVideoRecorder() else openCamera()
            } else {
                showSettingsDialog()
            }
        }

    }

    /**
     * Requests necessary permissions before proceeding with the media operation.
     *
     * @param permissions Array of required permissions.
     * @param message Message to display in a permission rationale dialog.
     * @param isVideo Whether the request is for video recording.
     * @param onGranted Callback executed when all permissions are granted.
     */
    fun requestPermissions(
        permissions: Array<String>,
        message: Int,
        isVideo: Boolean = false, // Pass true if requesting video recording
        onGranted: () -> Unit
    ) {
        // Stored on the instance because the permission result arrives later in the launcher
        // callback.
        this.isVideo = isVideo // Track if it's video operation
        this.requestedPermissions = permissions

        // Only permissions not yet granted are requested; if none remain, onGranted runs at once
        // with no dialog.
        val permissionsToRequest = permissions.filter {
            ActivityCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isNotEmpty()) {
            // Checks the full list. A rationale flag means a previous denial, which routes to the
            // settings dialog instead of asking again.
            val showRationale = shouldShowSettingsDialog(permissions)

            if (showRationale) {
                showSettingsDialog()
            } else {
                CustomDialogFragment.newInstance(
                    R.string.continue_label, R.string.not_now, message,
                    intArrayOf(R.drawable.ic_baseline_photo_camera_24, R.drawable.ic_baseline_folder_24),
                    object : OnClickListener {
                        override fun onClickItem() {
                            // The system prompt appears only after the user taps continue.
                            requestPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                        }
                        override fun describeContents() = 0
                        override fun writeToParcel(dest: Parcel, flags: Int) {}
                    }, null
                ).show(fragmentManager, "PermissionRationaleDialog")
            }
        } else {
            onGranted()
        }
    }

    /**
     * Displays the photo selector dialog for choosing between camera and gallery.
     */
    fun showPhotoSelectorDialog() {
        // Kept in a field so dismissPhotoSelectorDialog can close it; each call replaces the
        // reference.
        photoSelectorDialog = PhotoSelectorDialogFragment.newInstance(
            object : OnClickListener {
                override fun onClickItem() { openGallery() }
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {}
            },
            object : OnClickListener {
                override fun onClickItem() { openCamera() }
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {}
            }, R.string.add_photo
        )
        photoSelectorDialog?.show(fragmentManager, "PhotoSelectorDialog")
    }

    /**
     * Displays a dialog that leads to the app's settings screen.
     */
    private fun showSettingsDialog() {
        CustomDialogFragment.newInstance(
            R.string.settings, R.string.not_now, R.string.file_and_camera_settings,
            intArrayOf(R.drawable.ic_baseline_photo_camera_24, R.drawable.ic_baseline_folder_24),
            object : OnClickListener {
                override fun onClickItem() {
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package:" URI targets this app's own details page in system settings.
                    intent.data = Uri.parse("package:${fragment.requireActivity().packageName}")
                    fragment.startActivity(intent)
                }
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {}
            }, null
        ).show(fragmentManager, "")
    }

    /**
     * Checks if permission rationale should be shown before requesting permissions.
     */
    private fun shouldShowSettingsDialog(permissions: Array<String>): Boolean {
        // True if any permission in the list, granted or not, reports a rationale.
        return permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), permission)
        }
    }

    /**
     * Opens the camera to capture a photo.
     */
    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If createFileUri returns null, EXTRA_OUTPUT is null and the photo callback reports
        // nothing.
        cameraCaptureFile = createFileUri()
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraCaptureFile)
        // Launch failures, such as no app handling the intent, are logged and not rethrown.
        try {
            photoLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the gallery to select a photo.
     */
    fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Restricts the picker to images of any subtype.
        intent.type = "image/*"
        try {
            galleryLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the camera to record a video.
     */
    fun openVideoRecorder() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Set maximum duration
        val durationLimit = 60 // seconds
        // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at one minute.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit)

        try {
            videoLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a file URI to store a captured photo.
     */
    private fun createFileUri(): Uri? {
        // App-specific external directory; null when the fragment is detached or storage is
        // unavailable.
        val dir = fragment.activity?.getExternalFilesDir(null) ?: return null
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // createTempFile needs a prefix of at least three characters and inserts random digits, so
        // each capture gets a new file such as IMG123456.jpg.
        val file: File = File.createTempFile("IMG", ".jpg", dir)
        // The authority must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(fragment.requireContext(), "com.alteren.rotouchandroid.provider", file)
    }

    /**
     * Saves a bitmap to local storage.
     */
    fun saveBitmap(bitmap: Bitmap): String? {
        // Fixed name, so each save overwrites the previous image.
        val filename = "myImage"
        return try {
            val stream = ByteArrayOutputStream()
            // Quality 50 on the 0–100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
            fragment.requireActivity().openFileOutput(filename, Context.MODE_PRIVATE).use { fos ->
                fos.write(stream.toByteArray())
            }
            // Returns the file name, not a path; read it back with openFileInput using the same
            // name.
            filename
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Rotates an image if needed based on its EXIF metadata.
     */
    @Throws(IOException::class)
    fun rotateBitmapIfNeeded(uri: Uri, bitmap: Bitmap): Bitmap {
        // If the resolver or stream is null, there is no EXIF and the orientation defaults to
        // normal.
        val inputStream = fragment.activity?.contentResolver?.openInputStream(uri)
        val exif = inputStream?.use { stream -> ExifInterface(stream) }

        val orientation = exif?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        ) ?: ExifInterface.ORIENTATION_NORMAL

        // Only pure rotations are handled; mirrored orientations map to 0 and the bitmap is
        // returned unchanged.
        val rotationAngle = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        return if (rotationAngle != 0) {
            val matrix = Matrix().apply { postRotate(rotationAngle.toFloat()) }
            // For 90 and 270 the dimensions swap, e.g. 4000x3000 becomes 3000x4000. The input
            // bitmap is not recycled.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } else {
            bitmap
        }
    }

    fun dismissPhotoSelectorDialog() {
        photoSelectorDialog?.dismiss()
    }

    companion object {
        const val REQUEST_MEDIA_PERMISSION = 1001
    }
}
