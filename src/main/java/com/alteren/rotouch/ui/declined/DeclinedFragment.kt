/*
 * Shows the declined services for the vehicle of one RO, which newInstance stores in the arguments
 * under "ro" for onCreate to read back. onViewCreated subscribes to the view model's result and
 * then calls getData, which passes the RO's vehicle ID to the view model. Loading shows the
 * loading layout. Success hides it and fills the list. Error shows a dialog and then hides the
 * loading layout.
 */
package com.alteren.rotouch.ui.declined

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.ui.adapters.DeclinedAdapter
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showView

class DeclinedFragment : Fragment() {

    private var ro: RO? = null
    private val viewModel: DeclinedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and up use the typed getParcelable overload, and older releases use the
            // untyped one; either way ro stays null if the key holds nothing.
            ro = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("ro", RO::class.java)
            else
                it.getParcelable("ro")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_declined, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed and a recreated view subscribes again.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showProgressBar()
                is Result.Success -> {
                    hideProgressBar()
                    // A Success holding null returns here, after hiding progress, and leaves the
                    // list without an adapter.
                    val data = result.data ?: return@observe
                    view.findViewById<ListView>(R.id.list_view).adapter = DeclinedAdapter(context, data)
                    // An empty list still gets an adapter; the label is what tells the user
                    // nothing came back.
                    if (data.isEmpty()) {
                        view.findViewById<TextView>(R.id.no_data_found_label).showView()
                    }
                }
                is Result.Error -> {
                    showDialog(getString(R.string.error),
                            result.message ?: getString(R.string.data_error))
                    hideProgressBar()
                }
            }
        }

        getData()
    }

    private fun hideProgressBar() {
        val view1 = view?.findViewById<View>(R.id.loading_layout)
        view?.findViewById<View>(R.id.content_layout).crossFadeViews(view1)
    }

    private fun showProgressBar() {
        view?.let { v->
            v.findViewById<View>(R.id.loading_layout)?.showView()
        }
    }

    private fun getData() {
        // Without an attached context no request is made, and result keeps whatever value it last
        // held.
        context?.let { viewModel.getData(it, ro?.vehicleID) }
    }


    companion object {
        fun newInstance(ro: RO?) =
                DeclinedFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("ro", ro)
                    }
                }
    }
}
