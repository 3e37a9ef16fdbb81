/*
 * Shows the services recommended for an RO's vehicle. newInstance stores the RO in the arguments
 * under "ro", and onCreate reads it back. onViewCreated subscribes to the view model's result
 * before calling getData, so the Loading value posted by the request is observed. Loading reveals
 * the loading layout. Success binds a RecommendedAdapter and shows a no-data label for an empty
 * list. Error shows a dialog and hides the progress.
 */
package com.alteren.rotouch.ui.recommended

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.ui.adapters.RecommendedAdapter
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showView

class RecommendedFragment : Fragment() {

    companion object {
        /**
         * A null RO is allowed. The request then interpolates a null vehicleID, giving the path
         * "ServicesDue/null".
         */
        fun newInstance(ro: RO?): RecommendedFragment {
            val bundle = Bundle().apply {
                putParcelable("ro", ro)
            }
            val fragment = RecommendedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var ro: RO? = null
    private val viewModel: RecommendedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and above use the class-typed getParcelable, and older versions fall back to
            // the untyped overload.
            ro = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                "ro", RO::class.java
            ) else it.getParcelable("ro")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recommended, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view subscribes again.
        viewModel.result.observe(viewLifecycleOwner) {
            if (it is Result.Loading) {
                showProgressBar()
            } else if (it is Result.Success) {
                hideProgressBar()
                // A Success with null data hides the progress but leaves the list unbound and the
                // label hidden.
                val list = it.data ?: return@observe
                view.findViewById<ListView>(R.id.list_view).adapter = RecommendedAdapter(context, list)
                if (list.isEmpty()) {
                    view.findViewById<View>(R.id.no_data_found_label).showView()
                }
            } else if (it is Result.Error) {
                // A null message falls back to the generic data_error string.
                showDialog(getString(R.string.error), it.message ?: getString(R.string.data_error))
                hideProgressBar()
            }
        }
        getData()
    }

    private fun hideProgressBar() {
        val loadingView = view?.findViewById<View>(R.id.loading_layout)
        val contentView = view?.findViewById<View>(R.id.content_layout)
        contentView.crossFadeViews(loadingView)
    }

    private fun showProgressBar() {
        view?.findViewById<View>(R.id.loading_layout)?.showView()
    }

    private fun getData() {
        // When the fragment has no context, no request is made and the result keeps its previous
        // value.
        context?.let { viewModel.getData(it, ro?.vehicleID) }
    }
}
