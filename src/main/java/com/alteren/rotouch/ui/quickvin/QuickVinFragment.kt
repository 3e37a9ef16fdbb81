/*
 * Looks up decoded vehicle data for a repair order and shows it as an expandable list grouped by
 * trim. onCreate reads the order and a location ID from the arguments. onViewCreated registers an
 * observer on the view model's result and then calls getData, which sends the order's VIN, license
 * and license state, plus the location, as JSON. The observer switches between the loading and
 * content layouts, and then builds the list, shows the no-data label, or shows an error dialog.
 */
package com.alteren.rotouch.ui.quickvin

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.Attribute
import com.alteren.rotouch.data.model.CarFaxHistoryQuickVinRequestData
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.ui.adapters.ExpandableListAdapter
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showToastShort
import com.alteren.rotouch.utils.extensions.showView
import java.util.Collections

class QuickVinFragment : Fragment() {

    private val viewModel : QuickVinViewModel by viewModels()
    private var ro: RO? = null
    private var locationID: String? = null

    companion object {
        fun newInstance(
            locationID: String?,
            ro: RO?
        ): QuickVinFragment {
            val fragment = QuickVinFragment()
            val bundle  = Bundle()
            bundle.putParcelable("ro", ro)
            bundle.putString("locationID", locationID)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and up use the typed getParcelable overload; older versions fall back to the
            // untyped one.
            ro = if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.TIRAMISU
            ) {
                it.getParcelable(
                    "ro",
                    RO::class.java
                )
            } else {
                it.getParcelable("ro")
            }
            // A missing or null location ID becomes an empty string.
            locationID = it.getString("locationID", "")
        }
    }

    /**
     * Orders attributes case-insensitively by group and order joined into one string, so the
     * ordering is textual. A null group reads as "null", and orders 10 and 2 in group "Engine"
     * compare as "Engine10" before "Engine2".
     */
    var quickVinDataComparator : Comparator<Attribute> =
        Comparator { a: Attribute?, b: Attribute? ->
            (a?.group + a?.order)
                .compareTo(b?.group + b?.order, ignoreCase = true)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quick_vin, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showProgressBar()
                is Result.Success -> {
                    hideProgressBar()
                    // A success with no data returns here after the loading view is hidden, with
                    // no list or label shown.
                    val quickVinRes = result.data ?: return@observe
                    val noDataFoundLaberl = view.findViewById<TextView>(R.id.no_data_found_label)

                    // A non-empty message takes the place of data: it is shown as a toast and the
                    // no-data label appears, with no list built.
                    if (quickVinRes.message.isNullOrEmpty()) {
                        val attributeSetList = ArrayList<String>()
                        val collectionList: MutableMap<String, List<Attribute>> =
                            LinkedHashMap()

                        // Every trim adds a header, including trims with no attributes, and a null
                        // trim shows as "null". Each header gets a map entry, empty for a trim
                        // without attributes. A duplicate trim adds a second header, and the map
                        // keeps the later list.
                        quickVinRes.decode?.forEach { decode ->
                            attributeSetList.add(decode.trim.toString())
                            collectionList[decode.trim.toString()] = emptyList()

                            if (decode.attributes != null && decode.trim != null) {
                                val vehicleData: List<Attribute>? = decode.attributes
                                vehicleData?.let { data ->
                                    Collections.sort(data, quickVinDataComparator)
                                    decode.trim?.let { trim -> collectionList[trim] = data }
                                }
                            }
                        }

                        // The label appears only when decode is null or empty; the adapter below
                        // is still set, with no groups.
                        if (attributeSetList.isEmpty()) showView(noDataFoundLaberl)

                        val expandableListView =
                            view.findViewById<ExpandableListView>(R.id.list_view)

                        expandableListView.setAdapter(
                            ExpandableListAdapter(
                                requireActivity(),
                                attributeSetList,
                                collectionList
                            )
                        )
                    } else {
                        showToastShort(this@QuickVinFragment, quickVinRes.message.toString())
                        showView(noDataFoundLaberl)
                    }
                }
                is Result.Error -> {
                    // Falls back to the generic data error text when the result carries no
                    // message.
                    showDialog(this@QuickVinFragment, getString(R.string.error), result.message ?: getString(R.string.data_error))
                    hideProgressBar()
                }
            }
        }

        // Runs on every view creation, after the observer is in place, so each new view issues a
        // fresh request.
        getData()
    }

    private fun getData() {
        val carFaxHistoryQuickVinRequestData = CarFaxHistoryQuickVinRequestData(ro?.vin, ro?.license, ro?.licenseState, locationID)
        val gson = Gson()
        // With no context the request is skipped and the screen stays as it is.
        context?.let { viewModel.getData(it, gson.toJson(carFaxHistoryQuickVinRequestData)) }
    }

    private fun hideProgressBar() {
        crossFadeViews(view?.findViewById(R.id.content_layout), view?.findViewById(R.id.loading_layout))
    }

    private fun showProgressBar() {
        // Only reveals the loading layout; the content layout is not hidden here.
        view?.findViewById<View>(R.id.loading_layout)?.let { showView(it) }
    }
}
