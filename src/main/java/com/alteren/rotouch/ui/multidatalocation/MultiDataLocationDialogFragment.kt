/*
 * Dialog for adding or editing one saved data location: either a local path, or a cloud setup with
 * a CIM and an image path. onCreate loads the stored list of locations through Utility, then reads
 * the entry to edit, its list index and a callback from the arguments. onViewCreated fills the
 * inputs from that entry and then attaches the listeners, and every change of the connection radio
 * group or the advanced checkbox reruns checkStateNHandleAccordingly to show or hide the input
 * groups. On OK the inputs are validated and joined with the spinner protocols into a
 * LocationData, which is written into the list at the edit index or appended. The whole list is
 * then saved, the callback runs and the dialog is dismissed.
 */
package com.alteren.rotouch.ui.multidatalocation

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alteren.rotouch.R
import com.alteren.rotouch.Utility
import com.alteren.rotouch.base.BaseDialog
import com.alteren.rotouch.data.model.LocationData
import com.alteren.rotouch.databinding.FragmentMultiDataLocationDialogBinding
import com.alteren.rotouch.ui.common.OnClickListener
import com.alteren.rotouch.utils.extensions.showToastShort

class MultiDataLocationDialogFragment : BaseDialog<FragmentMultiDataLocationDialogBinding>() {
    /**
     * Index in myLocations that OK overwrites; when it is null, OK appends instead and the
     * connection type group stays visible. It stays null only when the fragment has no arguments,
     * because onCreate reads it from any arguments Bundle with a default of 0.
     */
    private var positionEditLocation: Int? = null
    /**
     * Used only to prefill the inputs in setData; OK builds a new LocationData from the inputs and
     * does not change this object.
     */
    private var locationData: LocationData? = null
    /**
     * Full stored list, loaded once in onCreate; OK replaces or adds one element and then saves
     * the entire list.
     */
    private var myLocations: ArrayList<LocationData>? = null
    private lateinit var utility: Utility
    /**
     * Notified only after a successful save, just before dismissing; cancel and failed validation
     * never call it.
     */
    var onItemClickListener: OnClickListener? = null

    /**
     * Makes the dialog window full width with a height that wraps its content; this is done here
     * because the window exists once super.onStart has run.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utility = Utility(requireContext())
        myLocations = utility.getLocations()

        // Both the LocationData and the listener travel in the Bundle as Parcelables; API 33 and
        // later use the typed getParcelable overload, older versions use the untyped one.
        arguments?.let {
            positionEditLocation = it.getInt(ARG_EDIT_LOCATION, 0)
            locationData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    ARG_LOCATION_DATA,
                    LocationData::class.java
                )
            } else {
                it.getParcelable(ARG_LOCATION_DATA)
            }
            onItemClickListener =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_ON_ITEM_CLICK, OnClickListener::class.java)
                } else {
                    it.getParcelable(ARG_ON_ITEM_CLICK)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be assigned before setData and setListeners, since both reach the views
        // only through it. setData runs first, so the radio and checkbox changes it makes fire
        // none of the listeners.
        binding = injectBinding(view)
        setData()
        setListeners(positionEditLocation)
    }

    /**
     * Copies locationData into the form. With no locationData every value read is null, so the
     * inputs stay empty, the cloud radio button is checked and the checkbox keeps its layout
     * state.
     */
    private fun setData() {
        val locationName = locationData?.locationName
        val isLocalData = locationData?.localData
        val localPath = locationData?.localPath
        val cloudPath = locationData?.cloudPath
        val imagePath = locationData?.imagePath
        val cim = locationData?.cim
        val advanced = locationData?.advanced

        // The protocol prefix is shown by the spinners, so only the rest of the path goes in the inputs
        binding?.locationNameInput?.setText(locationName)
        binding?.cloudDataLocationInput?.setText(
            cloudPath?.replaceFirst("^https?://".toRegex(), "")
        )
        binding?.cimInput?.setText(cim)
        binding?.imageLocationInput?.setText(
            imagePath?.replaceFirst("^https?://".toRegex(), "")
        )
        binding?.localDataLocationInput?.setText(
            localPath?.replaceFirst("^https?://".toRegex(), "")
        )

        if (!cloudPath.isNullOrEmpty() && cloudPath.contains("https")) {
            binding?.cloudProtocolSpinner?.setSelection(1)
        }
        if (!localPath.isNullOrEmpty() && localPath.contains("https")) {
            binding?.localProtocolSpinner?.setSelection(1)
        }
        if (!imagePath.isNullOrEmpty() && imagePath.contains("https")) {
            binding?.imageProtocolSpinner?.setSelection(1)
        }

        // A null localData is treated as cloud.
        if (isLocalData == true) {
            binding?.localDataRadioButton?.isChecked = true
        } else {
            binding?.cloudDataRadioButton?.isChecked = true
        }
        // A null advanced flag leaves the checkbox as the layout set it.
        advanced.let {
            if (it != null) {
                binding?.advancedCheckbox?.isChecked = it
            }
        }

        // When editing, the radio group is hidden, so the stored connection type can't be
        // switched.
        if (positionEditLocation != null) {
            binding?.connectionTypeRadioGroup?.visibility = View.GONE
        }
        // Called directly, because the listeners are not yet attached when the checks above are
        // set.
        checkStateNHandleAccordingly()
    }

    private fun setListeners(positionEditLocation: Int?) {
        // Any change of connection type or of the advanced checkbox reapplies the group
        // visibilities.
        binding?.connectionTypeRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            checkStateNHandleAccordingly()
        }
        binding?.advancedCheckbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            checkStateNHandleAccordingly()
        }

        // Each failed check shows a toast and returns from the lambda, leaving the dialog open and
        // the list unchanged.
        binding?.okActionButton?.setOnClickListener {
            val locationName = binding?.locationNameInput?.text.toString()
            val cloudPath = binding?.cloudDataLocationInput?.text.toString()
            val localPath = binding?.localDataLocationInput?.text.toString()
            val imagePath = binding?.imageLocationInput?.text.toString()
            val cim = binding?.cimInput?.text.toString()

            when {
                locationName.isEmpty() -> {
                    showToastShort(getString(R.string.location_name_required))
                    return@setOnClickListener
                }

                // The cloud form is saved when the cloud button is checked. When editing, it is
                // also saved whenever the advanced checkbox is checked, even if the local button
                // is selected.
                binding?.cloudDataRadioButton?.isChecked == true ||
                        (positionEditLocation != null && binding?.advancedCheckbox != null && binding?.advancedCheckbox!!.isChecked) -> {
                    when {
                        cim.isEmpty() -> {
                            showToastShort(getString(R.string.cim_required))
                            return@setOnClickListener
                        }

                        else -> {
                            val cloudProtocol: String =
                                binding?.cloudProtocolSpinner?.selectedItem as String
                            val imageProtocol: String =
                                binding?.imageProtocolSpinner?.selectedItem as String
                            // An edit replaces the element at that index, so an index of 2
                            // overwrites the third entry; ArrayList.set throws if the index is not
                            // below the list size. Without an index the entry is appended. Cloud
                            // entries carry no local path and false as their local flag.
                            if (positionEditLocation != null) {
                                myLocations?.set(
                                    positionEditLocation,
                                    LocationData(
                                        locationName,
                                        null,
                                        cloudProtocol + cloudPath,
                                        cim,
                                        imageProtocol + imagePath,
                                        false,
                                        advanced = binding?.advancedCheckbox?.isChecked
                                    )
                                )
                            } else {
                                myLocations?.add(
                                    LocationData(
                                        locationName,
                                        null,
                                        cloudProtocol + cloudPath,
                                        cim,
                                        imageProtocol + imagePath,
                                        false,
                                        advanced = binding?.advancedCheckbox?.isChecked
                                    )
                                )
                            }

                            // The whole list is persisted, not just the changed entry.
                            utility.saveLocations(myLocations)
                        }
                    }
                }

                else -> {
                    // The local form needs only a path. Cloud, CIM and image fields are stored as
                    // null with true as the local flag, and no advanced value is passed.
                    if (localPath.isEmpty()) {
                        showToastShort(getString(R.string.data_location_required))
                        return@setOnClickListener
                    } else {

                        val localProtocol: String =
                            binding?.localProtocolSpinner?.selectedItem as String
                        if (positionEditLocation != null) {
                            myLocations?.set(
                                positionEditLocation,
                                LocationData(
                                    locationName,
                                    localProtocol + localPath,
                                    null,
                                    null,
                                    null,
                                    true
                                )
                            )
                        } else {
                            myLocations?.add(
                                LocationData(
                                    locationName,
                                    localProtocol + localPath,
                                    null,
                                    null,
                                    null,
                                    true
                                )
                            )
                        }
                        utility.saveLocations(myLocations)
                    }
                }
            }
            // Reached only after one of the branches has saved, since every failed check has
            // already returned.
            onItemClickListener?.onClickItem()
            dismiss()
        }
        binding?.cancelActionButton?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Brings the group visibilities in line with the radio buttons and the checkbox. Each change
     * is guarded by the current visibility, so repeated calls change nothing once the views match.
     * The advanced step runs after both radio branches and may hide groups the cloud branch left
     * visible.
     */
    private fun checkStateNHandleAccordingly() {
        val checkCloudDataRadioButton = binding?.cloudDataRadioButton?.isChecked
        val checkLocalDataRadioButton = binding?.localDataRadioButton?.isChecked
        if (checkLocalDataRadioButton == true) {
            // All the cloud-only views are hidden together, keyed on whether the CIM group is
            // visible.
            if (binding?.cimGroup != null && binding?.cimGroup!!.visibility == View.VISIBLE) {
                binding?.cimGroup?.visibility = View.GONE
                binding?.cloudDataLocationGroup?.visibility = View.GONE
                binding?.imageLocationGroup?.visibility = View.GONE
                binding?.advancedCheckbox?.visibility = View.GONE
            }
            if (binding?.localDataLocationGroup != null &&
                binding?.localDataLocationGroup!!.visibility == View.GONE
            ) {
                binding?.localDataLocationGroup?.visibility = View.VISIBLE
            }
        }
        if (checkCloudDataRadioButton == true) {
            // Switching to cloud shows only the CIM group and the advanced checkbox; the cloud and
            // image path groups are left to the advanced step below.
            if (binding?.cimGroup != null && binding?.cimGroup!!.visibility == View.GONE) {
                binding?.cimGroup?.visibility = View.VISIBLE
                binding?.advancedCheckbox?.visibility = View.VISIBLE
            }
            if (binding?.localDataLocationGroup != null &&
                binding?.localDataLocationGroup!!.visibility == View.VISIBLE
            ) {
                binding?.localDataLocationGroup?.visibility = View.GONE
            }
        }
        // Applies only while the checkbox is visible, which means cloud mode. Checked shows the
        // cloud path group; unchecked hides the cloud, image and local groups. For example,
        // switching from local to cloud with the box unchecked shows the CIM group and checkbox,
        // hides the local group and keeps the cloud group hidden.
        if (binding?.advancedCheckbox != null && binding?.advancedCheckbox!!.visibility == View.VISIBLE) {
            if (binding?.advancedCheckbox!!.isChecked) {
                if (binding?.cloudDataLocationGroup != null && binding?.cloudDataLocationGroup!!.visibility == View.GONE) {
                    binding?.cloudDataLocationGroup?.visibility = View.VISIBLE
                }
            } else {
                if (binding?.cloudDataLocationGroup != null && binding?.cloudDataLocationGroup!!.visibility == View.VISIBLE) {
                    binding?.imageLocationGroup?.visibility = View.GONE
                    binding?.localDataLocationGroup?.visibility = View.GONE
                    binding?.cloudDataLocationGroup?.visibility = View.GONE
                }
            }
        }
    }

    override fun getViewId() =
        R.layout.fragment_multi_data_location_dialog

    /**
     * Binds the view built from getViewId to its generated binding class; onViewCreated stores the
     * result in binding.
     */
    override fun injectBinding(view: View) =
        DataBindingUtil.bind<FragmentMultiDataLocationDialogBinding>(view)

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    companion object {
        const val ARG_EDIT_LOCATION = "positionEditLocation"
        const val ARG_LOCATION_DATA = "locationData"
        const val ARG_ON_ITEM_CLICK = "onItemClickListener"

        // The index is always put into the arguments, so onCreate always sets positionEditLocation
        // from it. A null locationData just leaves the form empty, and the listener must be
        // Parcelable to fit in the Bundle.
        @JvmStatic
        fun newInstance(
            positionEditLocation: Int,
            locationData: LocationData?,
            onItemClickListener: OnClickListener
        ): MultiDataLocationDialogFragment {
            val fragment = MultiDataLocationDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_EDIT_LOCATION, positionEditLocation)
            bundle.putParcelable(ARG_LOCATION_DATA, locationData)
            bundle.putParcelable(ARG_ON_ITEM_CLICK, onItemClickListener)
            fragment.arguments = bundle
            return fragment
        }
    }
}
