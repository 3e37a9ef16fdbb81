/*
 * Shows the media saved for one roNumber and roType in three lists split by image type, and lets
 * the user add photos from the gallery or camera and record video. onCreate builds a MediaHandler
 * whose callback gets each chosen Uri, registers one result launcher and reads the arguments set
 * by newInstance. onViewCreated starts the load through viewModel. When useCentralServices is
 * true, the loaded list waits for mediaSharedViewModel to return blob URLs before it is drawn.
 * Results from the editor, the previews and the image viewer all return to the launcher callback,
 * which reloads the list or opens the next screen.
 */
package com.alteren.rotouch.ui.media

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.alteren.rotouch.EditImageActivity
import com.alteren.rotouch.PreviewImageActivity
import com.alteren.rotouch.PreviewVideoActivity
import com.alteren.rotouch.R
import com.alteren.rotouch.ViewImageActivity
import com.alteren.rotouch.ViewVideoActivity
import com.alteren.rotouch.data.model.Blob
import com.alteren.rotouch.data.model.Image
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.ui.adapters.SimpleListAdapter
import com.alteren.rotouch.utils.MediaHandler
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.hideView
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showToastShort
import com.alteren.rotouch.utils.extensions.showView

class MediaFragment : Fragment() {

    private val viewModel: MediaViewModel by viewModels()
    /**
     * Used only when useCentralServices is true, to fetch blob URLs that are then written into the
     * items of mediaList.
     */
    private val mediaSharedViewModel: MediaSharedViewModel by viewModels()
    /**
     * A single launcher serves the editor, both previews and the image viewer, so every one of
     * their results passes through the callback registered in onCreate.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private var roNumber: String? = null
    private var roType: String? = null
    private var imageURL: String? = null
    /**
     * Read in onCreate with Bundle.getBoolean, so it is false when the key is missing and null
     * only when there are no arguments; callers test it with == true.
     */
    private var useCentralServices: Boolean? = null
    /**
     * Holds the last list from viewModel, so the shared result can set URLs on these same items
     * before they are drawn.
     */
    private var mediaList: ArrayList<Image>? = null
    private var mediaHandler: MediaHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The button listeners set the two flags before asking for permissions, so this callback
        // can tell a photo from a video. A gallery or camera Uri is decoded and previewed as an
        // image, and any other Uri goes to the video preview.
        mediaHandler = MediaHandler(this, parentFragmentManager) { uri ->
            if (viewModel.pickFromGallery || viewModel.isCamera) {
                handleGalleryImage(uri)
            } else {
                startPreviewVideoActivity(uri)
            }
        }.apply {
            // Brings back the Uri written in onSaveInstanceState, so a capture started before the
            // fragment was recreated keeps its file.
            savedInstanceState?.let { bundle ->
                cameraCaptureFile = Uri.parse(bundle.getString("cameraCaptureFile"))
            }
        }

        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result codes only choose a follow-up: 102 reloads the list, 8 opens the
                // editor on the returned image, 7 opens it with blank fields, and 9 reopens the
                // photo preview with the caption the editor returns.
                if (it.resultCode == 102) getData()
                else if (it.resultCode == 8) {
                    viewEditImage(it.data)
                } else if (it.resultCode == 7) viewEditImage(it.data, true)
                else if (it.resultCode == 9) startPreviewImageActivity(it.data?.getStringExtra("Caption"))
            }

        // These keys are the ones written by newInstance.
        arguments?.let {
            roNumber = it.getString("roNumber")
            roType = it.getString("roType")
            imageURL = it.getString("imageURL")
            useCentralServices = it.getBoolean("useCentralServices")
        }
    }

    /**
     * Copies the image id, description and date from the returned intent into a new editor
     * request. The description also fills Caption. With isNewImage, as for result code 7, all four
     * extras are sent as empty strings.
     */
    private fun viewEditImage(data: Intent?, isNewImage: Boolean = false) {
        val imageID = data?.getStringExtra("ImageID")
        val desc = data?.getStringExtra("Desc")
        val date = data?.getStringExtra("Date")

        val intent = Intent(requireActivity(), EditImageActivity::class.java)
        intent.putExtra("Action", "GetFromArray")
        intent.putExtra("RONumber", roNumber)
        intent.putExtra("ROType", roType)
        intent.putExtra("ImageID", if (isNewImage) "" else imageID)
        intent.putExtra("Desc", if (isNewImage) "" else desc)
        intent.putExtra("Date", if (isNewImage) "" else date)
        intent.putExtra("Caption", if (isNewImage) "" else desc)
        activityResultLauncher.launch(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_media, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate parses this string back into cameraCaptureFile after the fragment is recreated.
        outState.putString("cameraCaptureFile", mediaHandler?.cameraCaptureFile.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the load. observeData then reacts to Loading, Success and Error from
        // viewModel.result.
        getData()
        observeData()

        view.findViewById<ImageButton>(R.id.gallery_action).setOnClickListener {
            // The flag pair is set before the permission request, because the MediaHandler
            // callback reads it only once a Uri comes back.
            viewModel.pickFromGallery = true
            viewModel.isCamera = false
            requestPermissionsAndPickPhoto()
        }

        view.findViewById<ImageButton>(R.id.camera_action).setOnClickListener {
            viewModel.isCamera = true
            viewModel.pickFromGallery = false
            requestPermissionsAndTakePhoto()
        }

        view.findViewById<ImageButton>(R.id.video_action).setOnClickListener {
            viewModel.isCamera = false
            viewModel.pickFromGallery = false
            requestPermissionsAndTakeVideo()
        }
    }

    private fun requestPermissionsAndTakePhoto() {
        mediaHandler?.requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            R.string.file_and_camera_message
        ) {
            mediaHandler?.openCamera()
        }
    }

    private fun requestPermissionsAndTakeVideo() {
        mediaHandler?.requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            R.string.file_and_camera_message, true
        ) {
            mediaHandler?.openVideoRecorder()
        }
    }

    private fun requestPermissionsAndPickPhoto() {
        // On API 33 and above, storage reads need the separate image and video media permissions
        // instead of READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        mediaHandler?.requestPermissions(permissions, R.string.file_and_camera_message) {
            mediaHandler?.openGallery()
        }
    }

    private fun observeData() {
        // Handles the blob URLs asked for in the useCentralServices branch below. Each blob with a
        // non-empty sasUrl is matched back to an image by name, and that image's URL is replaced.
        mediaSharedViewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    val data = it.data ?: return@observe
                    for (blob in data) {
                        if (blob.sasUrl?.isEmpty() == false) {
                            // Undoes the "-s." suffix added when the request was built. For
                            // example, "door-s.jpg" becomes "door.jpg" and then matches the image
                            // named "door.jpg".
                            val blobName = blob.blobName?.replaceFirst("-s.", ".")
                            mediaList?.let { list ->
                                for (image in list) {
                                    if (image.name != null && image.name!! == blobName) image.URL =
                                        blob.sasUrl!!
                                }
                            }
                        }
                    }
                    formatListsAndSetRecyclerView(mediaList)
                    // Clearing the value stops LiveData from handing this same result to a new
                    // observer when the view is recreated. The null then falls into the else
                    // branch.
                    mediaSharedViewModel.result.value = null
                }
                is Result.Error -> {
                    mediaSharedViewModel.result.value = null
                    showDialog(
                        getString(R.string.error),
                        it.message ?: getString(R.string.data_error)
                    )
                    hideProgressBar()
                }
                else -> {}
            }
        }
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    showProgressBar()
                }
                is Result.Success -> {
                    // With null data the observer returns and leaves the progress bar as it is.
                    val data = it.data ?: return@observe
                    mediaList = data
                    // An empty list clears the groups and shows the label.
                    if (data.isEmpty()) {
                        formatListsAndSetRecyclerView(data)
                        view?.findViewById<TextView>(R.id.no_data_found_label)?.showView()
                        return@observe
                    } else view?.findViewById<TextView>(R.id.no_data_found_label)?.hideView()
                    // Builds one Blob request per image name that contains a dot, splitting at the
                    // first dot only. "door.jpg" becomes "door-s.jpg" and "a.b.jpg" becomes
                    // "a-s.b.jpg". Names without a dot are skipped. The progress bar stays visible
                    // until the shared result arrives.
                    if (useCentralServices == true) {
                        val list = ArrayList<Blob>()
                        for (image in data) {
                            if (image.name.isNullOrEmpty()) continue
                            val split = image.name?.split(Regex("\\."), limit = 2)
                            if (split?.isEmpty() == true || split?.size != 2) continue
                            list.add(Blob("${split[0]}-s.${split[1]}", "", 3))
                        }
                        context?.let { ctx ->
                            mediaSharedViewModel.getData(
                                ctx,
                                imageURL,
                                list
                            )
                        }
                    } else {
                        formatListsAndSetRecyclerView(data)
                    }
                    // Cleared for the same reason as the shared result, so a recreated view does
                    // not run this branch a second time.
                    viewModel.result.value = null
                }
                is Result.Error -> {
                    showDialog(
                        getString(R.string.error),
                        it.message ?: getString(R.string.data_error)
                    )
                    hideProgressBar()
                }
                else -> {}
            }
        }
    }

    /**
     * Puts each image in a list by comparing its type with the C and V string resources. Any other
     * type, null included, goes to the estimate list. Null data leaves all three lists empty, so
     * all three groups are hidden.
     */
    private fun formatListsAndSetRecyclerView(data: ArrayList<Image>?) {
        hideProgressBar()

        val customerImagesGroup = view?.findViewById<Group>(R.id.customer_images_group)
        val vehicleImagesGroup = view?.findViewById<Group>(R.id.vehicle_images_group)
        val roEstimateImagesGroup = view?.findViewById<Group>(R.id.ro_estimate_images_group)
        val customerImagesRecyclerView =
            view?.findViewById<RecyclerView>(R.id.customer_images_recycler_view)
        val vehicleImagesRecyclerView =
            view?.findViewById<RecyclerView>(R.id.vehicle_images_recycler_view)
        val roEstRecyclerView =
            view?.findViewById<RecyclerView>(R.id.ro_est_recycler_view)

        val customerImages = ArrayList<Image>()
        val vehicleImages = ArrayList<Image>()
        val roEstimateImages = ArrayList<Image>()

        if (data != null) {
            for (i in data) {
                if (i.type == getString(R.string.C)) customerImages.add(i)
                else if (i.type == getString(R.string.V)) vehicleImages.add(i)
                else roEstimateImages.add(i)
            }
        }

        // A group is shown when its list has items and hidden when its list is empty.
        customerImagesGroup?.visibility =
            if (customerImages.isNotEmpty()) View.VISIBLE else View.GONE
        vehicleImagesGroup?.visibility =
            if (vehicleImages.isNotEmpty()) View.VISIBLE else View.GONE
        roEstimateImagesGroup?.visibility =
            if (roEstimateImages.isNotEmpty()) View.VISIBLE else View.GONE

        setRecyclerView(customerImagesRecyclerView, customerImages)
        setRecyclerView(vehicleImagesRecyclerView, vehicleImages)
        setRecyclerView(roEstRecyclerView, roEstimateImages)
    }

    /**
     * Each call installs a new adapter with a copy of the list. A click opens the video viewer
     * when "mp4" occurs in the name after its first character. So "clip.mp4" (index 5) opens as
     * video, while "mp4.jpg" (index 0) opens as an image.
     */
    private fun setRecyclerView(recyclerView: RecyclerView?, images: ArrayList<Image>) {
        val adapter = SimpleListAdapter<Image>(R.layout.item_images) { model ->
            if (model.name != null && model.name!!.indexOf("mp4") > 0) viewVideo(model)
            else viewImage(model)
        }
        adapter.setItems(images.toMutableList())
        recyclerView?.adapter = adapter
    }

    /**
     * Started with startActivity rather than the launcher, so its result never reaches the
     * result-code handling in onCreate.
     */
    private fun viewVideo(model: Image) {
        val bundle = Bundle()
        bundle.putString("ImageID", model.name)
        bundle.putString("Desc", model.description)
        bundle.putString("Date", model.savedDate)
        val viewVideoActivity = Intent(context, ViewVideoActivity::class.java)
        viewVideoActivity.putExtras(bundle)
        startActivity(viewVideoActivity)
    }

    /**
     * Started through the launcher, so codes 102, 8 and 7 returned by the viewer can reload the
     * list or open the editor.
     */
    private fun viewImage(model: Image) {
        val bundle = Bundle()
        bundle.putString("ImageID", model.name)
        bundle.putString("Desc", model.description)
        bundle.putString("Date", model.savedDate)
        val viewImageActivity = Intent(context, ViewImageActivity::class.java)
        viewImageActivity.putExtras(bundle)
        activityResultLauncher.launch(viewImageActivity)
    }

    /**
     * Does nothing while the fragment has no context.
     */
    private fun getData() {
        context?.let {
            viewModel.getData(it, roNumber, roType, useCentralServices)
        }
    }

    /**
     * When showProgressBar has hidden the content, both layouts are passed to crossFadeViews.
     * Otherwise only the loading layout is hidden.
     */
    private fun hideProgressBar() {
        val loadingLayout = view?.findViewById<View>(R.id.loading_layout)
        val contentLayout = view?.findViewById<View>(R.id.content_layout)
        if (contentLayout?.visibility == View.GONE) crossFadeViews(contentLayout, loadingLayout)
        else view?.findViewById<View>(R.id.loading_layout)?.hideView()
    }

    private fun showProgressBar() {
        view?.findViewById<View>(R.id.content_layout)?.hideView()
        view?.findViewById<View>(R.id.loading_layout)?.showView()
    }

    /**
     * Used for gallery picks and camera captures alike. The bitmap goes through
     * rotateBitmapIfNeeded before it is saved and previewed.
     */
    private fun handleGalleryImage(uri: Uri) {
        try {
            // The whole stream is decoded at full size. A null bitmap from an unreadable stream
            // ends quietly, while any thrown exception or out-of-memory error is shown as a toast.
            activity?.contentResolver?.openInputStream(uri)?.use { inputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream)
                bitmap?.let { originalBitmap ->
                    mediaHandler?.rotateBitmapIfNeeded(uri, originalBitmap)
                        ?.let { saveAndStartPreview(it) }
                }
            }
        } catch (e: Exception) {
            showToastShort("Error processing gallery image: ${e.message}")
        } catch (e: OutOfMemoryError) {
            showToastShort("Error processing gallery image: ${e.message}")
        }
    }

    /**
     * Only whether saveBitmap returns null is checked. On null a toast is shown, and the preview
     * does not open.
     */
    private fun saveAndStartPreview(bitmap: Bitmap) {
        mediaHandler?.saveBitmap(bitmap)?.let {
            startPreviewImageActivity()
        } ?: showToastShort("Failed to save image")
    }

    /**
     * New captures send an empty caption. Result code 9 passes back the caption the editor
     * returned, so the preview opens with it.
     */
    private fun startPreviewImageActivity(caption: String? = "") {
        val intent = Intent(context, PreviewImageActivity::class.java).apply {
            putExtra("RONumber", roNumber)
            putExtra("ROType", roType)
            putExtra("Caption", caption)
        }
        activityResultLauncher.launch(intent)
    }

    /**
     * The video Uri is passed as a string under the videoFile key.
     */
    private fun startPreviewVideoActivity(uri: Uri) {
        val intent = Intent(context, PreviewVideoActivity::class.java).apply {
            putExtra("videoFile", uri.toString())
            putExtra("RONumber", roNumber)
            putExtra("ROType", roType)
        }
        activityResultLauncher.launch(intent)
    }

    companion object {
        /**
         * The Bundle keys here must match the ones read in onCreate. useCentralServices is stored
         * as a plain Boolean, so after a round trip it is never null.
         */
        fun newInstance(
            roNumber: String?,
            roType: String?,
            useCentralServices: Boolean,
            imageURL: String?
        ) =
            MediaFragment().apply {
                arguments = Bundle().apply {
                    putString("roNumber", roNumber)
                    putString("roType", roType)
                    putString("imageURL", imageURL)
                    putBoolean("useCentralServices", useCentralServices)
                }
            }
    }
}
