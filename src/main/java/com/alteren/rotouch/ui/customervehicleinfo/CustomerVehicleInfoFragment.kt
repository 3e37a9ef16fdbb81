/*
 * Shows one repair order's customer and vehicle details and lets the user edit them and add or
 * replace the vehicle photo. The RO, its type and the two URLs arrive as fragment arguments; two
 * preference keys decide whether customer fields are masked and how image URLs are built. One
 * launcher receives the results of the customer editor, the vehicle editor and the image preview,
 * and the result code picks which labels to refresh. Photo picking goes through MediaHandler,
 * whose callback decodes, rotates and saves the bitmap before the preview opens. The vehicle image
 * comes from the activity-scoped model or the RO; with central services a bare file name is first
 * turned into a SAS URL by the fragment-scoped model.
 */
package com.alteren.rotouch.ui.customervehicleinfo

import android.Manifest
import android.content.Context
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
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alteren.rotouch.EditCustomerActivity
import com.alteren.rotouch.EditVehicleActivity
import com.alteren.rotouch.PreviewImageActivity
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.Blob
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.ui.media.MediaSharedViewModel
import com.alteren.rotouch.ui.viewmodels.VehicleSharedViewModel
import com.alteren.rotouch.utils.Constants
import com.alteren.rotouch.utils.MediaHandler
import com.alteren.rotouch.utils.StringUtils
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.loadImage
import com.alteren.rotouch.utils.extensions.setBackgroundTintList
import com.alteren.rotouch.utils.extensions.showToastShort
import com.alteren.rotouch.utils.extensions.showView

class CustomerVehicleInfoFragment : Fragment() {

    companion object {
        /**
         * Builds the fragment with its argument bundle; the keys must match the ones read back in
         * onCreate, and any of the four values may be null.
         */
        fun newInstance(ro: RO?, roType: String?, imageURL: String?, serverURL: String?): CustomerVehicleInfoFragment {
            return CustomerVehicleInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ro", ro)
                    putString("roType", roType)
                    putString("serverURL", serverURL)
                    putString("imageURL", imageURL)
                }
            }
        }
    }

    internal var ro: RO? = null
    private var roType: String? = null
    private var imageURL: String? = null

    internal var serverURL: String? = null
    /**
     * When true, image names are loaded as they are or resolved through central services; when
     * false they are appended to serverURL after "getFullImage/".
     */
    internal var useCentralServices: Boolean = false
    /**
     * Set in onCreate before any view exists. Only the exact value "0" shows raw customer text; a
     * missing key reads as an empty string and so also goes through StringUtils.hide.
     */
    private lateinit var hideCustomerInfo: String
    internal var mediaHandler: MediaHandler? = null

    /**
     * Scoped to this fragment, so its SAS URL results only reach this fragment's observer.
     */
    internal val viewModel: MediaSharedViewModel by viewModels()

    /**
     * Scoped to the activity, so the session image name and mileage outlive this fragment's view
     * and instance, and take priority over the RO's own values.
     */
    internal val vehicleSharedViewModel: VehicleSharedViewModel by activityViewModels()

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is fixed here, so every picked or captured image ends in handleMediaResult.
        mediaHandler = MediaHandler(this, parentFragmentManager) { uri ->
            handleMediaResult(uri)
        }
        savedInstanceState?.let {
            // Restores the camera target Uri written in onSaveInstanceState, so a capture started
            // before the fragment was recreated still knows where its file is.
            mediaHandler?.cameraCaptureFile = Uri.parse(it.getString("cameraCaptureFile"))
        }
        val sharedPref = requireContext().getSharedPreferences(getString(R.string.preferences_file_name), Context.MODE_PRIVATE)
        hideCustomerInfo = sharedPref.getString("hideCustomerInfo", "") ?: ""
        useCentralServices = sharedPref.getBoolean("UseCentralServices", false)
        arguments?.let {
            roType = it.getString("roType")
            serverURL = it.getString("serverURL")
            imageURL = it.getString("imageURL")
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped, deprecated call.
            ro = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("ro", RO::class.java)
            else
                @Suppress("DEPRECATION") it.getParcelable("ro")
        }

        // Initialize activityResultLauncher
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                sharedPref.edit { putBoolean("to_refresh", true) }
                // All three edit and preview activities share this launcher, so the result code
                // tells them apart. By this point to_refresh has been set for every result, a
                // cancelled one included.
                if (result.resultCode == Constants.RESULT_CUSTOMER) {
                    val data = result.data
                    val roFromEditActivity: RO? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra("ro", RO::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data?.getParcelableExtra("ro")
                    }
                    // Only the labels are refreshed; the ro field keeps its old customer data,
                    // unlike the vehicle branch, which replaces ro.
                    setCustomerLabelsData(roFromEditActivity)
                    // When city is non-null the city line is rebuilt from city, state and zip
                    // through the R.string.csz format. This overwrites the CSZ value that
                    // setCustomerLabelsData just wrote, and it is masked by the same "0" rule.
                    roFromEditActivity?.city?.let {
                        val csz = getString(R.string.csz, roFromEditActivity.city, roFromEditActivity.state, roFromEditActivity.zip)
                        view?.findViewById<TextView>(R.id.ROCustomerCity)?.text =
                            if (hideCustomerInfo != "0") StringUtils.hide(csz) else csz
                    }
                } else if (result.resultCode == Constants.RESULT_VEHICLE) {
                    val data = result.data
                    val roFromEditActivity: RO? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra("ro", RO::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data?.getParcelableExtra("ro")
                    }
                    // Replaces the whole RO with the returned one, which is null if the result
                    // carried no "ro" extra.
                    ro = roFromEditActivity
                    // Copied to the shared model so setVehicleLabelsData and showEditVehicle both
                    // prefer this mileage from now on.
                    vehicleSharedViewModel.mileage = ro?.mileage
                    setVehicleLabelsData(ro)
                } else if (result.resultCode == Constants.RESULT_VEHICLE_IMAGE) {
                    val data = result.data
                    val fileName = data?.getStringExtra("VehicleImage")
                    // Kept in the activity-scoped model so a later setData call treats it as this
                    // session's image.
                    vehicleSharedViewModel.vehicleImage = fileName
                    // The result can arrive while no view exists; the name is already stored in
                    // the shared model, so setData shows it when the view is created again.
                    if (view != null) {
                        view?.findViewById<ImageView>(R.id.imageViewVehicle)?.let { imageView ->
                            loadImage(
                                imageView,
                                if (!useCentralServices) "$serverURL" + "getFullImage/$fileName" else fileName,
                                false
                            )
                        }
                        // Flips the button only from the add text to the update text with a green
                        // tint; a button already showing the update text is left unchanged.
                        val btnAddVehicleImage: Button? = view?.findViewById(R.id.buttonAddVehicleImage)
                        if (btnAddVehicleImage?.text == getString(R.string.add_vehicle_image)) {
                            btnAddVehicleImage?.text = getString(R.string.update_vehicle_image)
                            btnAddVehicleImage?.let {
                                it.setBackgroundTintList(R.color.green)
                            }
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
        return inflater.inflate(R.layout.fragment_customer_vehicle_info, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cameraCaptureFile", mediaHandler?.cameraCaptureFile.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    /**
     * Runs on every view creation. It fills both label groups from ro and then picks the image
     * source: session image first, then ro.vehicleImage, else a placeholder.
     */
    private fun setData() {
        setCustomerLabelsData(ro)
        setVehicleLabelsData(ro)
        val imageViewVehicle: ImageView? = view?.findViewById(R.id.imageViewVehicle)
        val buttonAddVehicleImage: Button? = view?.findViewById(R.id.buttonAddVehicleImage)
        if (vehicleSharedViewModel.vehicleImage != null || ro?.vehicleImage != null) {
            // The session image wins even when ro has its own, so a photo added in this session
            // survives view recreation.
            val imageFileName = vehicleSharedViewModel.vehicleImage ?: ro?.vehicleImage
            // A stored empty name counts as no image: placeholder, add text and primary tint.
            if (imageFileName.isNullOrEmpty()) {
                imageViewVehicle?.setImageResource(R.drawable.vehicle_placeholder)
                buttonAddVehicleImage?.text = getString(R.string.add_vehicle_image)
                buttonAddVehicleImage?.setBackgroundTintList(R.color.colorPrimary)
            } else {
                // Image chosen in this session, load it directly
                if (vehicleSharedViewModel.vehicleImage != null) {
                    imageViewVehicle?.let { imageView -> loadImage(imageView, if (!useCentralServices) serverURL + "getFullImage/$imageFileName" else imageFileName, false) }
                    buttonAddVehicleImage?.text = getString(R.string.update_vehicle_image)
                    buttonAddVehicleImage?.setBackgroundTintList(R.color.green)
                } else if (!imageFileName.contains("http") && useCentralServices){
                    // Ask central services for the blob's SAS URL
                    val imagesToFill = mutableListOf<Blob>().apply {
                        val b = Blob(imageFileName, "", 0)
                        add(b)
                    }
                    context?.let {
                        viewModel.getData(
                            context = it,
                            imageURL = imageURL,
                            blobs = imagesToFill
                        )
                    }
                } else {
                    // Load the full image from the server
                    imageViewVehicle?.let { imageView -> loadImage(imageView, if (!useCentralServices) serverURL + "getFullImage/$imageFileName" else imageFileName, false) }
                    buttonAddVehicleImage?.text = getString(R.string.update_vehicle_image)
                    buttonAddVehicleImage?.setBackgroundTintList(R.color.green)
                }
            }
        } else {
            imageViewVehicle?.setImageResource(R.drawable.vehicle_placeholder)
            buttonAddVehicleImage?.text = getString(R.string.add_vehicle_image)
            buttonAddVehicleImage?.setBackgroundTintList(R.color.colorPrimary)
        }

        buttonAddVehicleImage?.setOnClickListener {
            // API 33 and later split storage access into per-media permissions; earlier versions
            // use READ_EXTERNAL_STORAGE. CAMERA is requested in both cases.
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

            // The photo selector is passed as the callback, and any picked image comes back
            // through the handler given to MediaHandler in onCreate.
            mediaHandler?.requestPermissions(
                permissions,
                R.string.file_and_camera_message
            ) {
                mediaHandler?.showPhotoSelectorDialog()
            }
        }

        val btnEditCustomer: ImageButton? = view?.findViewById(R.id.btnEditCustomer)
        btnEditCustomer?.setOnClickListener {
            showEditCustomer()
        }
        // Only "1" hides the edit button, while masking applies to any value other than "0"; for
        // example "2" masks the fields but keeps editing available.
        if (hideCustomerInfo == "1"){
            btnEditCustomer?.visibility = View.GONE
        }

        val btnEditVehicle: ImageButton? = view?.findViewById(R.id.btnEditVehicle)
        btnEditVehicle?.setOnClickListener {
            showEditVehicle()
        }

        // Bound to viewLifecycleOwner so the observer is dropped with the view; each new view adds
        // a fresh one.
        viewModel.result.observe(viewLifecycleOwner){ result ->
            when(result){
                is Result.Loading -> {
                }

                is Result.Success -> {
                    // Only the first blob's sasUrl is used, matching the single blob requested
                    // above; a null or empty list or URL is ignored.
                    val data = result.data ?: return@observe
                    if (data.isEmpty()) return@observe
                    if (data[0].sasUrl.isNullOrEmpty()) return@observe
                    imageViewVehicle?.let { imageView -> loadImage(imageView, data[0].sasUrl.toString(), false) }
                    // Clearing the value stops a recreated view's new observer from loading the
                    // same URL again; the null that this posts falls into the else branch.
                    viewModel.result.value = null
                }

                is Result.Error -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the picked Uri, decodes it, rotates it through MediaHandler and passes it to
     * saveAndStartPreview. A stream that cannot be opened returns quietly, and a bitmap that fails
     * to decode does nothing.
     */
    private fun handleMediaResult(uri: Uri) {
        try {
            val inputStream = activity?.contentResolver?.openInputStream(uri) ?: return
            // use closes the stream whether or not decoding succeeds.
            val selectedBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            selectedBitmap?.let { bitmap ->
                val rotatedBitmap = mediaHandler?.rotateBitmapIfNeeded(uri, bitmap)
                rotatedBitmap?.let { saveAndStartPreview(it) }
            }
        } catch (e: Exception) {
            showToastShort("Error processing gallery image: ${e.message}")
        } catch (e: OutOfMemoryError) {
            showToastShort("Error processing gallery image: ${e.message}")
        }
    }

    private fun saveAndStartPreview(bitmap: Bitmap) {
        // The returned Uri is only checked for null; the preview intent does not carry it.
        val savedUri = mediaHandler?.saveBitmap(bitmap)
        if (savedUri != null) {
            startPreviewImageActivity()
        } else {
            showToastShort("Failed to save image")
        }
    }

    /**
     * Launched through the shared launcher, so its outcome is handled by the branch that reads the
     * "VehicleImage" string extra.
     */
    private fun startPreviewImageActivity() {
        val intent = Intent(context, PreviewImageActivity::class.java).apply {
            putExtra("RONumber", ro?.RONumber)
            putExtra("ROType", roType)
            putExtra("Caption", "")
            putExtra("VehicleImage", "1")
        }
        activityResultLauncher.launch(intent)
    }

    private fun showEditCustomer() {
        // Only the customer ID is passed; the editor's result is read back from its "ro" extra.
        val intent = Intent(context, EditCustomerActivity::class.java).apply {
            putExtra("CustomerID", ro?.customerID)
        }
        activityResultLauncher.launch(intent)
    }

    /**
     * Used for both the initial RO and an RO returned by the customer editor. The name is shown as
     * it is, and the other four fields follow the hideCustomerInfo masking rule.
     */
    private fun setCustomerLabelsData(roFromEditActivity: RO?) {
        view?.findViewById<TextView>(R.id.ROCustomerName)?.text = roFromEditActivity?.name
        view?.findViewById<TextView>(R.id.ROCustomerAddress)?.let { textView ->
            val address = roFromEditActivity?.address
            textView.text = if (hideCustomerInfo != "0") StringUtils.hide(address) else address
        }
        view?.findViewById<TextView>(R.id.ROCustomerCity)?.let { textView ->
            val csz = roFromEditActivity?.CSZ
            textView.text = if (hideCustomerInfo != "0") StringUtils.hide(csz) else csz
        }
        view?.findViewById<TextView>(R.id.ROCustomerPhone)?.let { textView ->
            val phone = roFromEditActivity?.phone
            textView.text = if (hideCustomerInfo != "0") StringUtils.hide(phone) else phone
        }
        view?.findViewById<TextView>(R.id.ROCustomerEmail)?.let { textView ->
            val email = roFromEditActivity?.email
            textView.text = if (hideCustomerInfo != "0") StringUtils.hide(email) else email
        }
    }

    private fun showEditVehicle() {
        val intent = Intent(context, EditVehicleActivity::class.java).apply {
            // Writes the shared mileage into ro itself, not only into the intent, so the field
            // keeps the newer value after the editor closes.
            if (vehicleSharedViewModel.mileage != null) {
                ro?.mileage = vehicleSharedViewModel.mileage
            }
            putExtra("ro", ro)
            putExtra("ROType", roType)
            putExtra("CustomerID", ro?.customerID)
            putExtra("VehicleID", ro?.vehicleID)
        }
        activityResultLauncher.launch(intent)
    }

    /**
     * Mileage comes from the shared model when it is set, otherwise from the given RO; the other
     * fields always come from the RO.
     */
    internal fun setVehicleLabelsData(roFromEditActivity: RO?) {
        view?.findViewById<TextView>(R.id.ROVehicleYear)?.text = roFromEditActivity?.year
        view?.findViewById<TextView>(R.id.ROVehicleMake)?.text = roFromEditActivity?.make
        view?.findViewById<TextView>(R.id.ROVehicleModel)?.text = roFromEditActivity?.model
        view?.findViewById<TextView>(R.id.ROVehicleEngine)?.text = roFromEditActivity?.engine
        view?.findViewById<TextView>(R.id.ROVehicleVIN)?.text = roFromEditActivity?.vin
        view?.findViewById<TextView>(R.id.ROVehicleLicense)?.text = roFromEditActivity?.license
        if (vehicleSharedViewModel.mileage != null) {
            view?.findViewById<TextView>(R.id.ROVehicleMileage)?.text =
                vehicleSharedViewModel.mileage
        } else {
            view?.findViewById<TextView>(R.id.ROVehicleMileage)?.text =
                roFromEditActivity?.mileage
        }
    }

    /**
     * Passes the content and loading layouts to crossFadeViews; either may be null if no view
     * exists.
     */
    private fun hideProgressBar() {
        val loadingLayout: View? = view?.findViewById(R.id.loading_layout)
        val contentLayout: View? = view?.findViewById(R.id.content_layout)
        crossFadeViews(contentLayout, loadingLayout)
    }

    /**
     * Shows the loading layout only and leaves the content layout as it is.
     */
    private fun showProgressBar() {
        val loadingLayout: View? = view?.findViewById(R.id.loading_layout)
        loadingLayout?.showView()
    }

    override fun onPause() {
        // Closes the photo selector so it does not stay open while the fragment is paused.
        super.onPause()
        mediaHandler?.dismissPhotoSelectorDialog()
    }
}
