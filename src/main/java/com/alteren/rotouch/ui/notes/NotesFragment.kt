/*
 * Shows, loads and saves three notes (customer, vehicle and RO) for one repair order, which is
 * identified by the roNumber and roType arguments. The factory puts both values into the arguments
 * and onCreate reads them back. onViewCreated then wires up three badge buttons, which swap the
 * visible note layout, and a save button, and finally calls getData. getData observes
 * NotesViewModel.result and then asks for the notes. saveData checks the trimmed input, resets and
 * observes saveDataResult, and sends the notes as Gson JSON. It also updates the field badges and
 * the activity's notes tab badge.
 */
package com.alteren.rotouch.ui.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.NoteRequestData
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.ui.ro.ROActivityViewModel
import com.alteren.rotouch.ui.views.MaterialBadgeButton
import com.alteren.rotouch.utils.ViewAnimationUtils
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.hideKeyboard
import com.alteren.rotouch.utils.extensions.hideView
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showToastShort
import com.alteren.rotouch.utils.extensions.showView

class NotesFragment : Fragment() {
    private val viewModel by viewModels<NotesViewModel>()
    private val activityViewModel by activityViewModels<ROActivityViewModel>()
    /**
     * Both stay null when the arguments lack them, and they are passed as they are to the load
     * call and to the save request.
     */
    private var roNumber: String? = null
    private var roType: String? = null

    companion object {
        /**
         * The bundle keys must match the ones read in onCreate, or both values come back null.
         */
        fun newInstance(roNumber: String?, roType: String?) =
            NotesFragment().apply {
                arguments = Bundle().apply {
                    putString("roNumber", roNumber)
                    putString("roType", roType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roNumber = it.getString("roNumber")
            roType = it.getString("roType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_notes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customerNotesLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout_customer_notes)
        val vehicleNotesLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout_vehicle_notes)
        val roNotesLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout_ro_notes)

        val customerNotesEditText = view.findViewById<TextInputEditText>(R.id.edit_text_customer_notes)
        val vehicleNotesEditText = view.findViewById<TextInputEditText>(R.id.edit_text_vehicle_notes)
        val roNotesEditText = view.findViewById<TextInputEditText>(R.id.edit_text_ro_notes)

        val customerAction = view.findViewById<MaterialBadgeButton>(R.id.customer_action)
        // Each action button moves whichever of the other two layouts is visible out and its own
        // layout in. If its own layout is already showing, neither branch matches and the tap does
        // nothing.
        customerAction.setOnClickListener {
            if (vehicleNotesLayout.isVisible) {
                ViewAnimationUtils.performTransitionOfViewsFromRightToLeft(vehicleNotesLayout, customerNotesLayout)
            } else if (roNotesLayout.isVisible) {
                ViewAnimationUtils.performTransitionOfViewsFromRightToLeft(roNotesLayout, customerNotesLayout)
            }
        }

        val vehicleAction = view.findViewById<MaterialBadgeButton>(R.id.vehicle_action)
        vehicleAction.setOnClickListener {
            if (customerNotesLayout.isVisible) {
                ViewAnimationUtils.performTransitionOfViewsFromRightToLeft(customerNotesLayout, vehicleNotesLayout)
            } else if (roNotesLayout.isVisible) {
                ViewAnimationUtils.performTransitionOfViewsFromRightToLeft(roNotesLayout, vehicleNotesLayout)
            }
        }

        val roAction = view.findViewById<MaterialBadgeButton>(R.id.ro_action)
        roAction.setOnClickListener {
            if (customerNotesLayout.isVisible) {
                ViewAnimationUtils.performTransitionOfViewsFromRightToLeft(customerNotesLayout, roNotesLayout)
            } else if (vehicleNotesLayout.isVisible) {
                ViewAnimationUtils.performTransitionOfViewsFromRightToLeft(vehicleNotesLayout, roNotesLayout)
            }
        }

        val saveAction = view.findViewById<Button>(R.id.save_action)
        // The edit texts and buttons are captured here and passed on, so saveData reads whatever
        // the fields hold at the moment of the click.
        saveAction.setOnClickListener {
            saveData(
                customerNotesEditText, roNotesEditText,
                vehicleNotesEditText, customerAction, vehicleAction, roAction)
        }

        // This runs after every listener is set, so the loaded notes fill fields and badges that
        // are already wired.
        getData(
            customerNotesEditText, roNotesEditText, vehicleNotesEditText,
                customerAction, vehicleAction, roAction
        )
    }

    private fun getData(
        customerNotesEditText: TextInputEditText?,
        roNotesEditText: TextInputEditText?,
        vehicleNotesEditText: TextInputEditText?,
        customerAction: MaterialBadgeButton,
        vehicleAction: MaterialBadgeButton,
        roAction: MaterialBadgeButton
    ) {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again on the next onViewCreated.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    hideProgressBar()
                    // Badges are only shown here, never hidden. A success with null data leaves
                    // the fields and badges unchanged.
                    it.data?.let { notesResponseData ->
                        if (!notesResponseData.customerNote.isNullOrEmpty()) customerAction.showBadge()
                        if (!notesResponseData.rONote.isNullOrEmpty()) roAction.showBadge()
                        if (!notesResponseData.vehicleNote.isNullOrEmpty()) vehicleAction.showBadge()

                        customerNotesEditText?.setText(notesResponseData.customerNote)
                        roNotesEditText?.setText(notesResponseData.rONote)
                        vehicleNotesEditText?.setText(notesResponseData.vehicleNote)
                    }
                }
                is Result.Loading -> showProgressBar()
                is Result.Error -> {
                    showDialog(this, getString(R.string.error),
                        it.message ?: getString(R.string.data_error))
                    hideProgressBar()
                }
            }
        }

        // No request is made while the fragment has no context.
        context?.let { viewModel.getData(it, roNumber, roType) }
    }

    private fun hideProgressBar() {
        val loadingLayout = view?.findViewById<View>(R.id.loading_layout)
        val contentLayout = view?.findViewById<View>(R.id.content_layout)

        // The content view is passed first and the loading view second to the extension, which
        // fades between them.
        crossFadeViews(contentLayout, loadingLayout)
    }

    private fun showProgressBar() {
        // Loading is shown at once by hiding the content and showing the loading layout, with no
        // cross-fade.
        view?.findViewById<View>(R.id.content_layout)?.hideView()
        view?.findViewById<View>(R.id.loading_layout)?.showView()
    }

    private fun saveData(
        customerNotesEditText: TextInputEditText,
        roNotesEditText: TextInputEditText,
        vehicleNotesEditText: TextInputEditText,
        customerAction: MaterialBadgeButton,
        vehicleAction: MaterialBadgeButton,
        roAction: MaterialBadgeButton
    ) {
        hideKeyboard(this, view, context)

        // Trimming means a field holding only spaces counts as empty, and only the trimmed text is
        // sent.
        val customerNotes = customerNotesEditText.text.toString().trim()
        val vehicleNotes = vehicleNotesEditText.text.toString().trim()
        val roNotes = roNotesEditText.text.toString().trim()

        // The save is refused only when all three fields are empty. If one or two are empty, they
        // are still sent as empty strings.
        if (roNotes.isEmpty() && vehicleNotes.isEmpty() && customerNotes.isEmpty()) {
            showToastShort(this, getString(R.string.all_fields_empty))
            return
        }

        // Any earlier save observer is removed first, so repeated clicks don't stack observers and
        // show one toast per old registration.
        viewModel.saveDataResult.removeObservers(viewLifecycleOwner)
        // Loading is set before observing because LiveData hands the current value to a new
        // observer. Without this step, the previous save's Success or Error would fire again right
        // away.
        viewModel.saveDataResult.value = Result.Loading
        viewModel.saveDataResult.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    view?.findViewById<View>(R.id.loading_layout)?.hideView()
                    it.data?.let { message ->
                        var notesCount = 0

                        if (customerNotes.isNotEmpty()) {
                            notesCount += 1
                            customerAction.showBadge()
                        } else
                            customerAction.hideBadge()

                        if (vehicleNotes.isNotEmpty()) {
                            notesCount += 1
                            vehicleAction.showBadge()
                        } else
                            vehicleAction.hideBadge()

                        if (roNotes.isNotEmpty()) {
                            notesCount += 1
                            roAction.showBadge()
                        } else
                            roAction.hideBadge()

                        // The notes tab badge shows how many note fields are filled in
                        val tabLayout = activity?.findViewById<TabLayout>(R.id.tab_layout)
                        // The count is set as text on the tab at position 5. With the earlier
                        // example, that tab shows "2".
                        if (notesCount > 0) {
                            activityViewModel.setTabBadge(tabLayout, 5,
                                notesCount.toString(), context)
                        }
                        // A reply equal to the ok string, ignoring case, is replaced by the
                        // notes_saved text. Any other reply is shown as received.
                        showToastShort(this, if (message.equals(getString(R.string.ok), true))
                            getString(R.string.notes_saved) else message)
                    }
                }
                is Result.Loading ->
                    view?.findViewById<View>(R.id.loading_layout)?.showView()
                is Result.Error -> {
                    // On error the loading layout is hidden and the badges keep their previous
                    // state, because none are changed here.
                    view?.findViewById<View>(R.id.loading_layout)?.hideView()
                    showDialog(this, getString(R.string.error),
                        it.message ?: getString(R.string.data_error))
                }
            }
        }

        // The request carries the arguments and the three trimmed notes, and Gson turns it into a
        // JSON string for the view model.
        val notesRequest = NoteRequestData(roNumber, roType, customerNotes, vehicleNotes, roNotes)
        val notesJson = Gson().toJson(notesRequest)

        // The JSON is sent only while a context is attached.
        context?.let { viewModel.saveData(it, notesJson) }
    }
}
