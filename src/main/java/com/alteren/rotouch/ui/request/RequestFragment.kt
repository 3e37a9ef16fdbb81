/*
 * Shows an editable service-request text, appends text returned from RequestsActivity, and saves
 * it by serializing the text together with the RO number and type to JSON for RequestViewModel.
 * newInstance stores the arguments, and onCreate reads them back and registers the result
 * launcher. onViewCreated then wires the buttons, fills the initial text and observes the view
 * model. The view model's result LiveData drives the screen: Loading swaps the content for the
 * loading layout, while Success and Error restore the content and show a toast or a dialog.
 */
package com.alteren.rotouch.ui.request

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.alteren.rotouch.R
import com.alteren.rotouch.RequestsActivity
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.data.model.ServiceRequestData
import com.alteren.rotouch.utils.Constants
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.hideView
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showToastShort
import com.alteren.rotouch.utils.extensions.showView

class RequestFragment : Fragment() {

    private val viewModel: RequestViewModel by viewModels()
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private var requests: String? = null
    private var roNumber: String? = null
    private var roType: String? = null

    companion object {
        /**
         * The keys written here must match the ones read in onCreate; a null argument is stored as
         * null and leaves the matching field null.
         */
        fun newInstance(requests: String?, roNumber: String?, roType: String?) =
            RequestFragment().apply {
                arguments = Bundle().apply {
                    putString("requests", requests)
                    putString("roNumber", roNumber)
                    putString("roType", roType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requests = it.getString("requests")
            roNumber = it.getString("roNumber")
            roType = it.getString("roType")
        }
        // The launcher has to be registered in onCreate, before the fragment is started, so the
        // add button's click handler can only call launch on it.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Constants.RESULT_REQUEST) {
                // Only RESULT_REQUEST is handled, so RESULT_OK (-1) and RESULT_CANCELED (0) both
                // drop the returned text.
                val text = result.data?.getStringExtra("Text")
                // The result can arrive when no view exists; the returned text is then dropped.
                view?.findViewById<TextInputEditText>(R.id.edit_text_service_request)?.let { editText ->
                    val currentText = editText.text.toString()
                    // Existing text gets a line break before the returned request is appended
                    val prefix = if (currentText.isNotEmpty()) {
                        currentText + "\n"
                    } else {
                        currentText
                    }
                    // Both parts go through the format string, so current text "A" and returned
                    // text "B" pass prefix "A\n" and "B".
                    editText.setText(getString(R.string.service_request_edit_text, prefix, text))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState : Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = view.findViewById<TextInputEditText>(R.id.edit_text_service_request)

        view.findViewById<Button>(R.id.add_request_action).setOnClickListener {
            val intent = Intent(context, RequestsActivity::class.java)
            activityResultLauncher.launch(intent)
        }

        view.findViewById<Button>(R.id.save_action).setOnClickListener {
            saveData()
        }

        // An empty or null requests argument leaves the field as the layout defines it.
        if (!requests.isNullOrEmpty()) {
            editText.setText(requests)
        }

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so the
        // findViewById calls below run against a live view.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    showProgressBar()
                }

                is Result.Success<String> -> {
                    hideProgressBar()
                    // The progress state is cleared before this null check, so a Success without
                    // data still restores the content and only skips the toast.
                    val data = it.data ?: return@observe
                    showToastShort(
                        this,
                        if (data.equals(getString(R.string.ok), true)) {
                            getString(R.string.requests_saved)
                        } else {
                            data
                        }
                    )
                }

                is Result.Error -> {
                    // A null error message falls back to the generic data error text.
                    val message: String =
                        it.message ?: getString(R.string.data_error)
                    showDialog(
                        this,
                        getString(R.string.error),
                        message
                    )
                    // Here the dialog is shown first and the content is restored afterwards, the
                    // reverse of the Success branch.
                    hideProgressBar()
                }
            }
        }
    }

    private fun hideProgressBar() {
        val loadingLayout = view?.findViewById<View>(R.id.loading_layout)
        val contentLayout = view?.findViewById<View>(R.id.content_layout)
        // The content and loading views are passed in the reverse order of the swap in
        // showProgressBar.
        crossFadeViews(contentLayout, loadingLayout)
    }

    private fun showProgressBar() {
        view?.findViewById<View>(R.id.content_layout)?.hideView()
        view?.findViewById<View>(R.id.loading_layout)?.showView()
    }

    private fun saveData() {
        // Without a view nothing is sent, and no Loading state is posted either.
        val editText = view?.findViewById<TextView>(R.id.edit_text_service_request) ?: return
        val value = editText.text.toString()
        // Blank text is still sent, for example roNumber "123", roType null and an empty value.
        val serviceRequestData = ServiceRequestData(roNumber, roType, value)
        val requestData: String = Gson().toJson(serviceRequestData)
        // A detached fragment has no context, so the save is skipped silently.
        context?.let {
            viewModel.getData(
                it, requestData
            )
        }
    }

}
