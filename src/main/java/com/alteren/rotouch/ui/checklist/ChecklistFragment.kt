/*
 * Shows a repair order's checklists in a list, opens a tapped one in CheckListActivity, fetches a
 * checklist address to open in WebViewActivity, and lets the user add or replace a vehicle image.
 * The values passed to newInstance are read back in onCreate. Results from both CheckListActivity
 * and PreviewImageActivity return through one launcher, which branches on the result code and
 * updates activity-scoped view models, the tab badge and a to_refresh preference flag. The list
 * redraws whenever the services view model's checklist LiveData emits. A picked image flows from
 * the MediaHandler callback through handleMediaResult and saveAndStartPreview into
 * startPreviewImageActivity.
 */
package com.alteren.rotouch.ui.checklist

import android.Manifest
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.CheckListActivity
import com.alteren.rotouch.PreviewImageActivity
import com.alteren.rotouch.R
import com.alteren.rotouch.WebViewActivity
import com.alteren.rotouch.data.model.Blob
import com.alteren.rotouch.data.model.CheckList
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.ui.adapters.ChecklistAdapter
import com.alteren.rotouch.ui.media.MediaSharedViewModel
import com.alteren.rotouch.ui.ro.ROActivityViewModel
import com.alteren.rotouch.ui.viewmodels.ServicesSharedViewModel
import com.alteren.rotouch.ui.viewmodels.VehicleSharedViewModel
import com.alteren.rotouch.utils.Constants
import com.alteren.rotouch.utils.MediaHandler
import com.alteren.rotouch.utils.extensions.hideView
import com.alteren.rotouch.utils.extensions.setBackgroundTintList
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showToastShort
import com.alteren.rotouch.utils.extensions.showView

class ChecklistFragment : Fragment() {

    /**
     * Activity-scoped, so the checklists posted by the RESULT_CHECKLIST branch reach the observer
     * in setData and any other fragment of the same activity.
     */
    private val servicesSharedViewModel: ServicesSharedViewModel by activityViewModels()

    // ViewModels
    private val viewModel: ChecklistViewModel by viewModels()
    /**
     * Scoped to this fragment, not the activity, so its result is only ever seen by the observer
     * in observeData.
     */
    private val mediaSharedViewModel: MediaSharedViewModel by viewModels()
    private val vehicleSharedViewModel: VehicleSharedViewModel by activityViewModels()
    private val activityViewModel: ROActivityViewModel by activityViewModels()

    // Utilities
    internal var mediaHandler: MediaHandler? = null
    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * is started; the list click and the image preview share it, and its callback tells their
     * results apart by result code.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    // Data
    private var checkList: ArrayList<CheckList>? = null
    private var roNumber: String? = null
    private var roType: String? = null
    /**
     * Starts as the argument value, is replaced in setData by any image already held in
     * vehicleSharedViewModel, and is replaced again by a RESULT_VEHICLE_IMAGE result; the list
     * click sends its current value as the VehicleImage extra.
     */
    private var vehicleImage: String? = null
    private var imageURL: String? = null
    private var serverURL: String? = null
    private var useCentralServices: Boolean = false
    private var ro: RO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The MediaHandler is built before the saved state is read so the restored capture Uri has
        // an object to land on.
        super.onCreate(savedInstanceState)

        // Initialize MediaHandler
        mediaHandler = MediaHandler(this, parentFragmentManager) { imageUri ->
            handleMediaResult(imageUri)
        }

        // Restore saved instance state if available
        savedInstanceState?.let { bundle ->
            mediaHandler?.cameraCaptureFile = Uri.parse(bundle.getString("cameraCaptureFile"))
        }

        // Retrieve arguments
        arguments?.let { args ->
            checkList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 added class-typed getters; older releases only have the deprecated
                // untyped ones, hence the version split here and for "ro".
                args.getParcelableArrayList("checkList", CheckList::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList("checkList")
            }
            roNumber = args.getString("roNumber")
            roType = args.getString("roType")
            vehicleImage = args.getString("vehicleImage")
            imageURL = args.getString("imageURL")
            serverURL = args.getString("serverURL")
            useCentralServices = args.getBoolean("useCentralServices")
            ro = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("ro", RO::class.java)
            } else {
                @Suppress("DEPRECATION") args.getParcelable("ro")
            }
        }

        // Initialize SharedPreferences
        val preferences = requireContext().getSharedPreferences(getString(R.string.preferences_file_name), MODE_PRIVATE)

        // Initialize ActivityResultLauncher
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Constants.RESULT_CHECKLIST) {
                // A missing extra or a Gson failure leaves ro null, which skips the badge and
                // checklist updates below, while mileage and the vehicle image are still read from
                // the same result.
                val roJson = result.data?.getStringExtra("JSON")

                // Safely parse JSON with error handling
                val ro: RO? = try {
                    val gson = Gson()
                    val type = object : TypeToken<RO>() {}.type
                    gson.fromJson(roJson, type)
                } catch (e: Exception) {
                    null
                }

                ro?.incompleteCL?.let {
                    // Get the TabLayout from the activity
                    val tabLayout = activity?.findViewById<TabLayout>(R.id.tab_layout)
                    // Sets the badge on tab index 3 to the incomplete-checklist value carried in
                    // the returned RO.
                    activityViewModel.setTabBadge(tabLayout, 3, it, context)
                }

                // Posting here makes the observer in setData build a new adapter, so the list
                // reflects the state the checklist screen returned.
                ro?.checkLists?.let { checkLists ->
                    this.servicesSharedViewModel.updateData(checkLists)
                }

                // Cached in the view model so the next checklist launch prefers it over
                // ro.mileage.
                result.data?.getStringExtra("mileage")?.let { mileage ->
                    vehicleSharedViewModel.mileage = mileage
                }

                val vehicleImage = result.data?.getStringExtra("VehicleImage")
                // Only a non-empty image sets the to_refresh flag and switches the button; a null
                // or empty extra leaves the preference untouched.
                if (!vehicleImage.isNullOrEmpty()) {
                    preferences.edit().putBoolean("to_refresh", true).apply()
                    vehicleSharedViewModel.vehicleImage = vehicleImage

                    // Update button text and color
                    view?.findViewById<Button>(R.id.update_vehicle_image_action)?.let { button ->
                        if (button.text == getString(R.string.add_vehicle_image)) {
                            // Changed only while the button still shows the add label, so repeated
                            // results leave an already updated button alone.
                            button.text = getString(R.string.update_vehicle_image)
                            button.setBackgroundTintList(R.color.green)
                        }
                    }
                } else {
                    vehicleSharedViewModel.vehicleImage = null
                }
                vehicleSharedViewModel.vehicleImage = vehicleImage
            } else if (result.resultCode == Constants.RESULT_VEHICLE_IMAGE) {
                // Unlike the checklist result, this stores the image in the field and sets
                // to_refresh even when the extra is absent.
                preferences.edit().putBoolean("to_refresh", true).apply()
                // Also stored in the field, so the next checklist opened from the list is launched
                // with this image.
                vehicleImage = result.data?.getStringExtra("VehicleImage")
                vehicleSharedViewModel.vehicleImage = vehicleImage

                // Update button text and color
                view?.findViewById<Button>(R.id.update_vehicle_image_action)?.let { button ->
                    if (button.text == getString(R.string.add_vehicle_image)) {
                        button.text = getString(R.string.update_vehicle_image)
                        button.setBackgroundTintList(R.color.green)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_checklist, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate set the pending camera capture Uri back on the new MediaHandler after the
        // fragment is recreated.
        outState.putString("cameraCaptureFile", mediaHandler?.cameraCaptureFile.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up click listener for displaying checklist
        view.findViewById<Button>(R.id.display_checklist_action).setOnClickListener {
            // The request is skipped when the fragment is detached; its outcome arrives through
            // viewModel.result, which observeData watches.
            context?.let { safeContext ->
                viewModel.getChecklist(
                    safeContext,
                    roNumber,
                    roType
                )
            }
        }

        // Both calls need the view and viewLifecycleOwner, which exist from onViewCreated onward,
        // so they cannot move to onCreate.
        setData()
        observeData()
    }

    private fun observeData() {
        // Observe ViewModel's result LiveData
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> view?.findViewById<View>(R.id.loading_layout)?.let { showView(it) }
                is Result.Success -> {
                    // A null payload returns here with the spinner hidden and the result left as
                    // it is.
                    view?.findViewById<View>(R.id.loading_layout)?.let { hideView(it) }

                    // Handle data from the result
                    val data = result.data ?: return@observe

                    // An empty string only shows a toast and, unlike the other branch, does not
                    // reset the result.
                    if (data.isEmpty()) {
                        showToastShort(
                            this@ChecklistFragment,
                            getString(R.string.checklist_unavailable)
                        )
                    } else {
                        // With central services, the returned string is wrapped as a Blob and
                        // resolved through mediaSharedViewModel at imageURL, whose observer below
                        // opens its sasUrl; otherwise the string itself is opened as the URL.
                        if (useCentralServices) {
                            val dataList = arrayListOf(Blob(data, "", 2))
                            context?.let { mediaSharedViewModel.getData(it, imageURL, dataList) }
                        } else {
                            val intent = Intent(this@ChecklistFragment.context, WebViewActivity::class.java)
                            intent.putExtra("url", data)
                            startActivity(intent)
                        }

                        // Reset result after processing
                        viewModel.result.value = null
                    }
                }

                is Result.Error -> {
                    // Reset result after processing
                    viewModel.result.value = null

                    // Show error dialog
                    val title = getString(R.string.error)
                    // Falls back to the generic data error text when the error carries no message.
                    val message = result.message ?: getString(R.string.data_error)
                    showDialog(this, title, message)

                    // Hide loading indicator
                    view?.findViewById<View>(R.id.loading_layout)?.let { hideView(it) }
                }

                else -> Unit
            }
        }

        // Observe media result
        mediaSharedViewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {
                    // Show loading indicator
                    view?.findViewById<View>(R.id.loading_layout)?.let { showView(it) }
                }

                is Result.Success -> {
                    // Hide loading indicator
                    view?.findViewById<View>(R.id.loading_layout)?.let { hideView(it) }

                    // Handle data from the result
                    val data = result.data ?: return@observe

                    // Only the first entry is used; an empty list or a missing sasUrl opens
                    // nothing and leaves the result unreset.
                    if (data.isNotEmpty() && !data[0].sasUrl.isNullOrEmpty()) {
                        val intent = Intent(this@ChecklistFragment.context, WebViewActivity::class.java)
                        intent.putExtra("url", data[0].sasUrl)
                        startActivity(intent)

                        // Reset result after processing
                        mediaSharedViewModel.result.value = null
                    }
                }

                is Result.Error -> {
                    // Reset result after processing
                    mediaSharedViewModel.result.value = null

                    // Show error dialog
                    val title = getString(R.string.error)
                    val message = result.message ?: getString(R.string.data_error)
                    showDialog(this, title, message)

                    // Hide loading indicator
                    view?.findViewById<View>(R.id.loading_layout)?.let { hideView(it) }
                }

                else -> Unit
            }
        }
    }

    /**
     * The adapter starts from the argument list, and the observer below replaces it on every
     * emission of the shared checklist LiveData.
     */
    private fun setData() {
        // Retrieve ListView from the layout
        val listView = view?.findViewById<ListView>(R.id.checklist_list_view)

        // Default adapter
        var adapter = ChecklistAdapter(context, checkList)

        // Set adapter to ListView or show no data message if the list is empty
        if (!checkList.isNullOrEmpty()) {
            listView?.adapter = adapter
        } else {
            view?.findViewById<TextView>(R.id.no_data_found_label)?.let { showView(it) }
        }

        // LiveData delivers its current value to a new observer, so once the shared list holds
        // data it overrides the argument list as soon as the view is created; null or empty clears
        // the adapter and shows the no-data label.
        servicesSharedViewModel.checklist.observe(viewLifecycleOwner) { item ->
            adapter = ChecklistAdapter(context, item)
            if (!item.isNullOrEmpty()) {
                listView?.adapter = adapter
                view?.findViewById<TextView>(R.id.no_data_found_label)?.let { hideView(it) }
            } else {
                listView?.adapter = null
                view?.findViewById<TextView>(R.id.no_data_found_label)?.let { showView(it) }
            }
        }

        // Reads the row through the adapter, so a click always reflects whichever adapter the
        // observer last set.
        listView?.setOnItemClickListener { adapterView, _, i, _ ->
            val item = adapterView.getItemAtPosition(i) as CheckList

            val bundle = Bundle().apply {
                putString("CLID", item.laborID)
                putString("ROType", roType)
                putString("RONumber", roNumber)
                putString("Title", item.name)
                putString("VehicleImage", vehicleImage)
                // For example, if an earlier checklist result set mileage to "12000" in the view
                // model, that value is sent; otherwise the RO's own mileage is used.
                putString("mileage", if (vehicleSharedViewModel.mileage != null) vehicleSharedViewModel.mileage else ro?.mileage)
                putString("vehicleID", ro?.vehicleID)
            }

            val intent = Intent(context, CheckListActivity::class.java).apply {
                putExtras(bundle)
            }

            // The checklist screen's answer returns through the RESULT_CHECKLIST branch of the
            // launcher.
            activityResultLauncher.launch(intent)
        }

        // Vehicle image button
        val vehicleImageButton = view?.findViewById<Button>(R.id.update_vehicle_image_action)

        // Check if vehicleSharedViewModel has an updated vehicle image
        vehicleSharedViewModel.vehicleImage?.let { image ->
            vehicleImage = image // Update local vehicleImage
        }

        // Update button text and color based on vehicleImage
        if (vehicleImage.isNullOrEmpty()) {
            // If no vehicle image exists, set text to "Add Vehicle Image" and apply default color
            vehicleImageButton?.text = getString(R.string.add_vehicle_image)
            // Which label is chosen here decides whether the result branches in onCreate later
            // switch it, since they only act on the add label.
            vehicleImageButton?.setBackgroundTintList(R.color.colorPrimary)
        } else {
            // If vehicle image exists, set text to "Update Vehicle Image" and apply green color
            vehicleImageButton?.text = getString(R.string.update_vehicle_image)
            vehicleImageButton?.setBackgroundTintList(R.color.green)
        }

        // Handle vehicle image button click
        if (vehicleImageButton != null) {
            vehicleImageButton.setOnClickListener {
                // Request permissions, then show the photo selector dialog
                mediaHandler?.let {
                    // Android 13 split storage access into per-media read permissions; earlier
                    // releases use READ_EXTERNAL_STORAGE, and the camera is requested in both
                    // cases.
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    }

                    // The selector opens from this callback, and a chosen image comes back through
                    // the callback passed to the MediaHandler constructor, which calls
                    // handleMediaResult.
                    it.requestPermissions(permissions, R.string.file_and_camera_message) {
                        // After the permission is granted, show the photo selector dialog
                        mediaHandler?.showPhotoSelectorDialog()
                    }
                }
            }
        }
    }

    /**
     * Decodes the image, lets MediaHandler correct its rotation, then saves it and opens the
     * preview; a detached fragment returns early, and an undecodable stream ends without a
     * message.
     */
    private fun handleMediaResult(imageUri: Uri) {
        try {
            val contentResolver = activity?.contentResolver ?: return
            contentResolver.openInputStream(imageUri).use { inputStream ->
                val originalBitmap = BitmapFactory.decodeStream(inputStream)
                if (originalBitmap != null) {
                    mediaHandler?.let { mediaHandler ->
                        val rotatedBitmap = mediaHandler.rotateBitmapIfNeeded(imageUri, originalBitmap)
                        saveAndStartPreview(rotatedBitmap)
                    }
                }
            }
        } catch (e: Exception) {
            showToastShort(this, "Error processing gallery image: ${e.message}")
        } catch (e: OutOfMemoryError) {
            showToastShort(this, "Error processing gallery image: ${e.message}")
        }
    }

    private fun saveAndStartPreview(bitmap: Bitmap) {
        // The returned Uri is only tested for null here and is not passed to the preview.
        val imageUri = mediaHandler?.saveBitmap(bitmap)
        if (imageUri != null) {
            startPreviewImageActivity()
        } else {
            showToastShort(this, "Failed to save image")
        }
    }

    private fun startPreviewImageActivity() {
        val intent = Intent(context, PreviewImageActivity::class.java).apply {
            putExtra("RONumber", roNumber)
            putExtra("ROType", roType)
            putExtra("Caption", "")
            // The preview is launched through the shared launcher, whose RESULT_VEHICLE_IMAGE
            // branch handles an answer returned with that code.
            putExtra("VehicleImage", "1")
        }
        activityResultLauncher.launch(intent)
    }

    companion object {
        /**
         * The bundle keys must match those read in onCreate, or the fields there stay null or
         * false.
         */
        fun newInstance(
            checkList: ArrayList<CheckList>?,
            roNumber: String?,
            roType: String?,
            vehicleImage: String?,
            useCentralServices: Boolean,
            imageURL: String?,
            serverURL: String?,
            ro: RO?
        ): ChecklistFragment {
            val fragment = ChecklistFragment()
            val args = Bundle().apply {
                putParcelableArrayList("checkList", checkList)
                putString("roNumber", roNumber)
                putString("roType", roType)
                putString("vehicleImage", vehicleImage)
                putBoolean("useCentralServices", useCentralServices)
                putString("imageURL", imageURL)
                putString("serverURL", serverURL)
                putParcelable("ro", ro)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the photo selector whenever the fragment leaves the foreground, so the dialog
        // does not stay open over a paused screen.
        mediaHandler?.dismissPhotoSelectorDialog()
    }
}
