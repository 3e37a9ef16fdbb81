/*
 * Shows a dialog where the user picks between a local data location and a cloud service, and saves
 * the choice in the app's private shared preferences. When the view is created, setData fills the
 * fields from saved values, then setListeners wires the radio group, checkbox and buttons.
 * checkStateNHandleAccordingly shows or hides field groups to match the checked radio button and
 * the advanced checkbox, and also saves the advanced flag. Pressing OK checks the required field
 * for the chosen mode, writes that mode's values with the protocol prefix from its spinner, and
 * dismisses the dialog. Cancel dismisses it without writing any paths.
 */
package com.alteren.rotouch.ui.datalocation

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alteren.rotouch.R
import com.alteren.rotouch.base.BaseDialog
import com.alteren.rotouch.databinding.FragmentDataLocationDialogBinding
import com.alteren.rotouch.utils.extensions.showToastShort

/**
 * This class is used to change the data location or service choice.
 */
class DataLocationDialogFragment : BaseDialog<FragmentDataLocationDialogBinding>() {

    override fun getViewId() = R.layout.fragment_data_location_dialog

    /**
     * The result is nullable by its type, which is why every binding access below uses a safe
     * call.
     */
    override fun injectBinding(view: View): FragmentDataLocationDialogBinding? =
        DataBindingUtil.bind(view)

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. It stretches the dialog
        // to full width while its height follows the content.
        this.dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned before setData and setListeners read it. setData runs first, so
        // restoring the saved checks does not fire listeners, because they are not attached yet.
        binding = injectBinding(view)
        setData()
        setListeners()
    }

    private fun setData() {
        val localDataLocationInput = binding?.localDataLocationInput
        val localProtocolSpinner = binding?.localProtocolSpinner
        val cloudDataLocationInput = binding?.cloudDataLocationInput
        val cloudProtocolSpinner = binding?.cloudProtocolSpinner
        val cimInput = binding?.cimInput
        val imageLocationInput = binding?.imageLocationInput
        val imageProtocolSpinner = binding?.imageProtocolSpinner
        val advancedCheckbox = binding?.advancedCheckbox
        val localDataRadioButton = binding?.localDataRadioButton
        val cloudDataRadioButton = binding?.cloudDataRadioButton

        val sharedPref =
            requireContext().getSharedPreferences(
                getString(R.string.preferences_file_name),
                MODE_PRIVATE
            )
        // With nothing saved, local mode is assumed and all paths and the CIM are empty, so the
        // spinners keep their initial position.
        val isDataLocal = sharedPref.getBoolean(getString(R.string.local_data), true)
        val dataLocation = sharedPref.getString(getString(R.string.data_path), "")
        val cloudPath = sharedPref.getString(getString(R.string.cloud_path), "")
        val imagePath = sharedPref.getString(getString(R.string.image_path), "")
        val cim = sharedPref.getString(getString(R.string.cim), "")
        val isAdvanced = sharedPref.getBoolean(getString(R.string.advanced), false)

        // The protocol is chosen by the spinners, so it is stripped from the shown paths
        cloudDataLocationInput?.setText(cloudPath?.replaceFirst(Regex("^https?://"), ""))
        cimInput?.setText(cim)
        imageLocationInput?.setText(imagePath?.replaceFirst(Regex("^https?://"), ""))
        localDataLocationInput?.setText(dataLocation?.replaceFirst(Regex("^https?://"), ""))
        if (!cloudPath.isNullOrEmpty() && cloudPath.contains("https"))
            cloudProtocolSpinner?.setSelection(1)
        if (!dataLocation.isNullOrEmpty() && dataLocation.contains("https"))
            localProtocolSpinner?.setSelection(1)
        if (!imagePath.isNullOrEmpty() && imagePath.contains("https"))
            imageProtocolSpinner?.setSelection(1)

        if (isDataLocal)
            localDataRadioButton?.isChecked = true
        else
            cloudDataRadioButton?.isChecked = true

        advancedCheckbox?.isChecked = isAdvanced
        // Restoring the checks above fires no listener, so visibility is brought in line with them
        // here.
        checkStateNHandleAccordingly()
    }

    private fun setListeners() {
        val localDataLocationInput = binding?.localDataLocationInput
        val localProtocolSpinner = binding?.localProtocolSpinner
        val cloudDataLocationInput = binding?.cloudDataLocationInput
        val cloudProtocolSpinner = binding?.cloudProtocolSpinner
        val imageLocationInput = binding?.imageLocationInput
        val imageProtocolSpinner = binding?.imageProtocolSpinner
        val cloudDataRadioButton = binding?.cloudDataRadioButton

        val sharedPref =
            requireContext().getSharedPreferences(
                getString(R.string.preferences_file_name),
                MODE_PRIVATE
            )

        // Switching the mode and toggling advanced both re-run the same visibility logic.
        binding?.connectionTypeRadioGroup?.setOnCheckedChangeListener { _, _ ->
            checkStateNHandleAccordingly()
        }
        binding?.advancedCheckbox?.setOnCheckedChangeListener { _, _ ->
            checkStateNHandleAccordingly()
        }
        binding?.okActionButton?.setOnClickListener {
            // The texts are read when OK is clicked, not when the listeners are set.
            val cloudDataLocationText = cloudDataLocationInput?.text.toString()
            val localDataLocationText = localDataLocationInput?.text.toString()
            val imageLocationText = imageLocationInput?.text.toString()
            val cimText = binding?.cimInput?.text.toString()

            // Cloud mode requires only the CIM. If the check fails, a toast is shown, nothing is
            // written and the dialog stays open.
            if (cloudDataRadioButton?.isChecked == true) {
                if (cimText.isEmpty()) {
                    showToastShort(getString(R.string.cim_required))
                    return@setOnClickListener
                }
                sharedPref
                    .edit()
                    .putString(
                        getString(R.string.cloud_path),
                        cloudProtocolSpinner?.selectedItem as String + cloudDataLocationText
                    )
                    .apply()
                sharedPref.edit().putString(getString(R.string.cim), cimText).apply()
                sharedPref
                    .edit()
                    .putString(
                        getString(R.string.image_path),
                        imageProtocolSpinner?.selectedItem as String + imageLocationText
                    )
                    .apply()
                // The local flag and the central services flag are always saved as opposites.
                sharedPref.edit().putBoolean(getString(R.string.local_data), false).apply()
                sharedPref.edit().putBoolean(getString(R.string.use_central_services), true).apply()
            } else {
                // Local mode requires a location. The saved cloud path, CIM and image path are
                // left as they were.
                if (localDataLocationText.isEmpty()) {
                    showToastShort(getString(R.string.data_location_required))
                    return@setOnClickListener
                }
                sharedPref
                    .edit()
                    .putString(
                        getString(R.string.data_path),
                        localProtocolSpinner?.selectedItem as String + localDataLocationText
                    )
                    .apply()
                sharedPref.edit().putBoolean(getString(R.string.local_data), true).apply()
                sharedPref.edit().putBoolean(getString(R.string.use_central_services), false).apply()
            }
            // The dialog closes only after a successful save, because a failed check returns
            // before reaching this line.
            dismiss()
        }
        // Cancel writes no paths, though checkStateNHandleAccordingly may already have saved the
        // advanced flag.
        binding?.cancelActionButton?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Each visibility change is guarded by the current visibility, so it acts only on a
     * transition. For example, the cloud-only groups are hidden in local mode only while the CIM
     * group is still showing.
     */
    private fun checkStateNHandleAccordingly() {
        val sharedPref =
            requireContext().getSharedPreferences(
                getString(R.string.preferences_file_name),
                MODE_PRIVATE
            )
        val localDataLocationGroup = binding?.localDataLocationGroup
        val cloudDataLocationGroup = binding?.cloudDataLocationGroup
        val advancedCheckbox = binding?.advancedCheckbox
        val isCloudData = binding?.cloudDataRadioButton?.isChecked
        val isLocalData = binding?.localDataRadioButton?.isChecked
        val cimGroup = binding?.cimGroup
        val imageLocationGroup = binding?.imageLocationGroup

        // In local mode, the CIM, cloud location and image groups and the advanced checkbox are
        // hidden together.
        if (isLocalData == true) {
            if (cimGroup?.visibility == VISIBLE) {
                cimGroup.visibility = GONE
                cloudDataLocationGroup?.visibility = GONE
                imageLocationGroup?.visibility = GONE
                advancedCheckbox?.visibility = GONE
            }
            if (localDataLocationGroup?.visibility == GONE) {
                localDataLocationGroup.visibility = VISIBLE
            }
        }

        // In cloud mode, the CIM group and the advanced checkbox are shown, and the local location
        // group is hidden.
        if (isCloudData == true) {
            if (cimGroup?.visibility == GONE) {
                cimGroup.visibility = VISIBLE
                advancedCheckbox?.visibility = VISIBLE
            }
            if (localDataLocationGroup?.visibility == VISIBLE) {
                localDataLocationGroup.visibility = GONE
            }
        }

        // The advanced section is handled only while the checkbox is visible, which is cloud mode
        // after the steps above. Checking it saves true and shows the cloud location group.
        if (advancedCheckbox?.visibility == VISIBLE) {
            if (advancedCheckbox.isChecked) {
                sharedPref.edit().putBoolean(getString(R.string.advanced), true).apply()
                if (cloudDataLocationGroup?.visibility == GONE)
                    cloudDataLocationGroup.visibility = VISIBLE
            } else {
                // Unchecking saves false and hides the groups only if the cloud location group was
                // showing, so calling this again changes nothing.
                if (cloudDataLocationGroup?.visibility == VISIBLE) {
                    sharedPref.edit().putBoolean(getString(R.string.advanced), false).apply()
                    imageLocationGroup?.visibility = GONE
                    localDataLocationGroup?.visibility = GONE
                    cloudDataLocationGroup.visibility = GONE
                }
            }
        }
    }
}
