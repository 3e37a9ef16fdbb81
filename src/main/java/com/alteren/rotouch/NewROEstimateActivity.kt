/*
 * Collects customer or vehicle search input and hands it to list screens as intent extras. Name
 * and phone fields go to CustomerListActivity, while unit number, VIN and license fields go to
 * VehicleListActivity. Each search carries SearchValue, SearchType and the ROType read at
 * creation. A camera scan starts only after a CAMERA permission check, and its result arrives in
 * resultLauncher, which either runs a vehicle search, opens NewROActivity with a Barcode extra, or
 * fills the license field. isBarcode is kept across the permission request so that a granted
 * permission retries the same scan mode.
 */
package com.alteren.rotouch

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.material.textfield.TextInputEditText
import com.alteren.rotouch.barcodescanning.CameraXLivePreviewActivity
import com.alteren.rotouch.databinding.ActivityNewRoestimateBinding
import com.alteren.rotouch.ui.common.OnClickListener
import com.alteren.rotouch.ui.permission.CustomDialogFragment
import com.alteren.rotouch.utils.Constants
import com.alteren.rotouch.utils.extensions.hideKeyboard
import com.alteren.rotouch.utils.extensions.showToastShort

class NewROEstimateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewRoestimateBinding
    private var isBarcode: Boolean = false
    private var roType = ""
    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires; results with any other code, or with no data, are
     * ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // A VIN or barcode was scanned
        if (result.resultCode == Constants.RESULT_BARCODE) {
            val data = result.data
            if (data != null) {
                val vin = data.getStringExtra("VIN")
                // Only a 17-character value is treated as a VIN and sent to the vehicle search
                // with the v type string; anything else, such as a 12-character barcode or a
                // missing extra, falls through to NewROActivity.
                if (vin != null && vin.length == 17) {
                    searchVehicle(vin, getString(R.string.v))

                    // Returning here keeps a VIN scan from also opening NewROActivity below.
                    return@registerForActivityResult
                }
                val bundle = Bundle()
                bundle.putString("Barcode", vin)
                bundle.putString("ROType", roType)
                val intent =
                    Intent(this@NewROEstimateActivity, NewROActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        // A license plate was scanned
        } else if (result.resultCode == Constants.RESULT_LICENSE) {
            val data = result.data
            if (data != null) {
                val license = data.getStringExtra("license")
                // This only fills the field; the user still starts the license search through the
                // keyboard action or the search button.
                binding.licenseInputEdittext.setText(license)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewRoestimateBinding.inflate(layoutInflater)
        binding.setActivity(this@NewROEstimateActivity)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra becomes the text "null" rather than null, so roType is never null and
        // the title falls back to new_ro for anything other than "E".
        roType = intent.getStringExtra("ROType").toString()
        supportActionBar?.setTitle(
            getString(
                when (roType) {
                    "E" -> R.string.new_estimate
                    else -> R.string.new_ro
                }
            )
        )
        // The listeners read binding, so they are wired only after it has been inflated.
        initButtons()
    }

    /**
     * Each of the five fields gets two triggers, the keyboard search action and its image button,
     * and both call the same search with the same type string; name and phone search customers,
     * the other three search vehicles.
     */
    private fun initButtons() {
        binding.nameInputEdittext.also {
            attachImeActionListener(it) {
                searchCustomer(it.text.toString(), getString(R.string.n))
            }
        }
        binding.nameSearchImageButton.setOnClickListener {
            searchCustomer(binding.nameInputEdittext.text.toString(), getString(R.string.n))
        }
        binding.phoneInputEdittext.also {
            attachImeActionListener(it) {
                searchCustomer(it.text.toString(), getString(R.string.p))
            }
        }
        binding.phoneSearchImageButton.setOnClickListener {
            searchCustomer(binding.phoneInputEdittext.text.toString(), getString(R.string.p))
        }
        binding.unitNumberInputEdittext.also {
            attachImeActionListener(it) {
                searchVehicle(it.text.toString(), getString(R.string.u))
            }
        }
        binding.unitNumberSearchImageButton.setOnClickListener {
            searchVehicle(binding.unitNumberInputEdittext.text.toString(), getString(R.string.u))
        }
        binding.vinInputEdittext.also {
            attachImeActionListener(it) {
                searchVehicle(it.text.toString(), getString(R.string.v))
            }
        }
        binding.vinSearchImageButton.setOnClickListener {
            searchVehicle(binding.vinInputEdittext.text.toString(), getString(R.string.v))
        }
        binding.licenseInputEdittext.also {
            attachImeActionListener(it) {
                searchVehicle(it.text.toString(), getString(R.string.l))
            }
        }
        binding.licenseSearchImageButton.setOnClickListener {
            searchVehicle(binding.licenseInputEdittext.text.toString(), getString(R.string.l))
        }
    }

    /**
     * Runs method only for IME_ACTION_SEARCH and returns true to consume that action; any other
     * action returns false so the editor keeps its default handling.
     */
    private fun attachImeActionListener(editText: TextInputEditText, method: () -> Unit) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                method()
                true
            } else false
        }
    }

    private fun searchCustomer(searchValue: String, searchType: String?) {
        // Shadows the parameter so the phone value can be reformatted before it is sent.
        var searchValue = searchValue
        // Empty input shows a toast and opens nothing; whitespace-only input is not trimmed and
        // still passes.
        if (searchValue.length == 0) {
            showToastShort(this, getString(R.string.enter_more_information))
            return
        }
        // Seven-digit phone numbers are searched as xxx-xxxx
        if (searchType != null && searchType == getString(R.string.p) && searchValue.length == 7) {
            // For example, 5551234 becomes 555-1234; a ten-digit number, or any other search type,
            // is sent unchanged.
            val prefix = searchValue.substring(0, 3)
            val suffix = searchValue.substring(3)
            searchValue = "$prefix-$suffix"
        }
        val intent = Intent(this, CustomerListActivity::class.java)
        val bundle = Bundle()
        bundle.putString("SearchValue", searchValue)
        bundle.putString("SearchType", searchType)
        bundle.putString("ROType", roType)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun searchVehicle(searchValue: String, searchType: String?) {
        // Same empty check as searchCustomer, but the value is passed on without reformatting; a
        // 17-character scan result also arrives here.
        if (searchValue.length == 0) {
            showToastShort(this, getString(R.string.enter_more_information))
            return
        }

        val intent = Intent(this, VehicleListActivity::class.java)
        val bundle = Bundle()
        bundle.putString("SearchValue", searchValue)
        bundle.putString("SearchType", searchType)
        bundle.putString("ROType", roType)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun startROFromScan(isBarcode: Boolean) {
        // Stored so that onRequestPermissionsResult can rerun the same scan mode once permission
        // is granted.
        this.isBarcode = isBarcode
        hideKeyboard(this, currentFocus)
        try {
            val cameraPermission = Manifest.permission.CAMERA
            // When a rationale should be shown, the user has denied the permission before, so the
            // settings dialog is offered instead of another request and no scan starts.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, cameraPermission)) {
                showSettingsDialog()
                return
            }
            if (ActivityCompat.checkSelfPermission(
                    this,
                    cameraPermission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The scan result comes back through resultLauncher. RESULT_BARCODE carries "VIN"
                // and RESULT_LICENSE carries "license".
                val intent = Intent(this, CameraXLivePreviewActivity::class.java)
                intent.putExtra("isBarcode", isBarcode)
                resultLauncher.launch(intent)
            } else {
                // Request code 1 is the value that onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this, arrayOf(cameraPermission), 1)
            }
        } catch (e: Exception) {
            // Any exception during the check or the launch ends in an alert whose OK button only
            // dismisses it.
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.camera_permission_error))
                .setTitle(getString(R.string.scan_vin))
                .setPositiveButton(
                    getString(R.string.ok)
                ) { dialog, which -> }
            builder.show()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty grantResults, as when the request is cancelled, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Calling again now passes checkSelfPermission and launches the scanner in the
                // stored mode.
                startROFromScan(isBarcode)
            } else {
                Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Offers a shortcut to this app's details page in system settings, where the camera permission
     * can be turned on; the package URI built from packageName selects the app.
     */
    private fun showSettingsDialog() {
        CustomDialogFragment.newInstance(
            R.string.settings,
            R.string.not_now,
            R.string.camera_settings,
            intArrayOf(R.drawable.ic_baseline_photo_camera_24),
            object : OnClickListener {
                override fun onClickItem() {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", this@NewROEstimateActivity.packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {

                }
            },
            null
        ).show(supportFragmentManager, "")
    }

    /**
     * The Up button closes this screen, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    public companion object {
        private const val TAG = "NewROEstimateActivity"
    }
}
