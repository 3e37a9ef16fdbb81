/*
 * Shows a vehicle history page in a WebView for the RO passed in the fragment arguments. onCreate
 * reads the RO back from its arguments, and onViewCreated subscribes to the view model's result
 * before calling getData. getData builds a CarFaxHistoryQuickVinRequestData from the RO's vin,
 * license and license state plus the stored LocationID, serializes it with Gson and hands the JSON
 * to the view model. Result states drive the UI: Loading shows the loading layout, Success either
 * toasts a message or loads the returned URL, and Error shows a dialog.
 */
package com.alteren.rotouch.ui.carfax

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.CarFaxHistoryQuickVinRequestData
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showToastShort
import com.alteren.rotouch.utils.extensions.showView

class CarFaxFragment : Fragment() {

    private val viewModel: CarFaxViewModel by viewModels()
    private var ro: RO? = null

    companion object {
        /**
         * The RO may be null; it is stored under the key "ro", which onCreate reads back, and a
         * null RO makes every request field null.
         */
        fun newInstance(ro: RO?) =
            CarFaxFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ro", ro)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped one.
            ro = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("ro", RO::class.java)
            } else {
                it.getParcelable("ro")
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_car_fax, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // The observer is tied to viewLifecycleOwner, so it stops with the view. Because the
            // view model outlives view re-creation, a new view first receives the last posted
            // state, and getData then requests again.
            result.observe(
                viewLifecycleOwner
            ) { data ->
                when (data) {
                    is Result.Loading -> {
                        showProgressBar()
                    }
                    is Result.Success -> {
                        hideProgressBar()
                        // A Success without data has already hidden the loading layout and then
                        // shows nothing.
                        val result = data.data ?: return@observe
                        // A non-empty message wins over the URL, so the web view is left unloaded
                        // in that case.
                        if (result.message != null && result.message.isNotEmpty()) {
                            showToastShort(this@CarFaxFragment, result.message)
                            return@observe
                        }
                        // Keep touch gestures inside the web view instead of the scrolling parent
                        view.findViewById<WebView>(R.id.web_view)?.setOnTouchListener { v: View, event: MotionEvent ->
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            // The listener returns the web view's own touch handling result, so
                            // the view still scrolls and taps normally.
                            v.onTouchEvent(event)
                        }
                        // A missing URL is reported as a data error instead of being loaded.
                        result.URL?.let { view.findViewById<WebView>(R.id.web_view).loadUrl(it) }
                            ?: showDialog(this@CarFaxFragment, getString(R.string.error), getString(R.string.data_error))

                    }
                    is Result.Error -> {
                        showDialog(
                            this@CarFaxFragment,
                            getString(R.string.error),
                            data.message ?: getString(R.string.data_error)
                        )
                        hideProgressBar()
                    }
                    else -> {

                    }
                }
            }
        }
        getData()
    }

    private fun hideProgressBar() {
        val loadingLayout = view?.findViewById<View>(R.id.loading_layout)
        crossFadeViews(view?.findViewById(R.id.content_layout), loadingLayout)
    }

    private fun showProgressBar() {
        view?.findViewById<View>(R.id.loading_layout)?.let {
            showView(it)
        }
    }

    private fun getData(){
        val sharedPref = context?.getSharedPreferences(
            getString(R.string.preferences_file_name),
            Context.MODE_PRIVATE
        )
        // A missing LocationID gives an empty string, and a null context gives null.
        val rooftopId = sharedPref?.getString("LocationID", "")
        val carFaxHistoryRequestData = CarFaxHistoryQuickVinRequestData(ro?.vin,ro?.license,ro?.licenseState,rooftopId)
        val needsStatementsJSON: String = Gson().toJson(carFaxHistoryRequestData)
        // If the fragment has no context, no request is sent and the UI stays as it is.
        context?.let {
            viewModel.getData(it,needsStatementsJSON)
        }
    }
}
