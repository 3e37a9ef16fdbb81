/*
 * Displays one repair order across a swipeable tab strip. onCreate reads roNumber and roType from
 * the intent and server, image and technician settings from shared preferences, then asks
 * ROActivityViewModel for the order only when it holds no result yet. The observer turns a Success
 * into twelve fragments in a ViewPager2, labelled by TabLayoutMediator, and turns an Error into an
 * alert. The view model also keeps the last selected page, which the pager callback updates and
 * showTabs restores, so the chosen tab survives the activity being recreated.
 */
package com.alteren.rotouch.ui.ro

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.databinding.ActivityRoactivityBinding
import com.alteren.rotouch.ui.adapters.ROViewPagerAdapter
import com.alteren.rotouch.ui.authorization.AuthorizationFragment
import com.alteren.rotouch.ui.carfax.CarFaxFragment
import com.alteren.rotouch.ui.checklist.ChecklistFragment
import com.alteren.rotouch.ui.customervehicleinfo.CustomerVehicleInfoFragment
import com.alteren.rotouch.ui.declined.DeclinedFragment
import com.alteren.rotouch.ui.history.HistoryFragment
import com.alteren.rotouch.ui.media.MediaFragment
import com.alteren.rotouch.ui.notes.NotesFragment
import com.alteren.rotouch.ui.quickvin.QuickVinFragment
import com.alteren.rotouch.ui.recommended.RecommendedFragment
import com.alteren.rotouch.ui.request.RequestFragment
import com.alteren.rotouch.ui.services.ServicesFragment
import com.alteren.rotouch.utils.extensions.isAdvancedCloudPath
import com.alteren.rotouch.utils.extensions.isAdvancedImageCloudPath

/**
 * The repair order (roType "R") or estimate ("E") roNumber with its tabs. Authorization is tab 1,
 * checklists tab 3 and notes tab 5, as the fragments and ROActivityViewModel.setTabBadge expect.
 */
class ROActivity : AppCompatActivity() {

    /**
     * Because viewModels() ties this to the activity's ViewModelStore, result and currentPage
     * outlive a rotation.
     */
    private val viewModel: ROActivityViewModel by viewModels()
    private lateinit var binding: ActivityRoactivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Missing extras become "", so the title is blank and getData still runs with empty keys.
        val roNumber = intent.getStringExtra("roNumber") ?: ""
        val roType = intent.getStringExtra("roType") ?: ""
        title = roNumber
        val prefs = getSharedPreferences(getString(R.string.preferences_file_name), MODE_PRIVATE)
        // The ?: fallbacks cover a null from getString, so limitTech is "0" and techNo is "" when
        // nothing is saved.
        val limitTech = prefs.getString(getString(R.string.limit_tech), "0") ?: "0"
        val techNo = prefs.getString(getString(R.string.tech_id), "") ?: ""
        val useCentralServices = prefs.getBoolean(getString(R.string.use_central_services), false)
        val advanced = prefs.getBoolean(getString(R.string.advanced), false)
        // Central services run the cloud path through isAdvancedCloudPath. Otherwise the local
        // data path gets "/rowrest/rowrest/" appended, so a saved path "X" gives
        // "X/rowrest/rowrest/".
        val serverURL = if (useCentralServices)
            (prefs.getString(getString(R.string.cloud_path), "") ?: "").isAdvancedCloudPath(advanced, this)
        else prefs.getString(getString(R.string.data_path), "") + "/rowrest/rowrest/"
        // imageURL is computed whether or not central services are on.
        val imageURL = (prefs.getString(getString(R.string.image_path), "") ?: "").isAdvancedImageCloudPath(advanced, this)
        val locationID = prefs.getString("LocationID", "")

        // Recording each selection lets showTabs return to the same page after recreation.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.currentPage = position
            }
        })

        // A new observer receives the LiveData's current value, so after a rotation a held Success
        // rebuilds the tabs without fetching again. Any Result that is neither Success nor Error
        // is ignored.
        viewModel.result.observe(this) { result ->
            when (result) {
                is Result.Success -> showTabs(result.data, roNumber, roType, limitTech, techNo,
                    useCentralServices, imageURL, serverURL, locationID)
                is Result.Error -> AlertDialog.Builder(this).setTitle(R.string.error)
                    .setMessage(result.message ?: getString(R.string.data_error))
                    .setPositiveButton(R.string.ok, null).show()
                else -> {}
            }
        }
        // Only an empty result triggers a fetch.
        if (viewModel.result.value == null) viewModel.getData(this, roNumber, roType, limitTech, techNo)
    }

    private fun showTabs(ro: RO, roNumber: String, roType: String, limitTech: String, techNo: String,
                         useCentralServices: Boolean, imageURL: String, serverURL: String, locationID: String?) {
        // List order fixes tab positions. The badge calls below use indices 3 and 5, so moving an
        // entry means updating them.
        val tabs = listOf<Pair<Int, Fragment>>(
            R.string.customer_vehicle_tab to CustomerVehicleInfoFragment.newInstance(ro, roType, imageURL, serverURL),
            R.string.authorization_tab to AuthorizationFragment.newInstance(roNumber, roType, ro),
            R.string.services_tab to ServicesFragment.newInstance(roNumber, roType, ro, limitTech, techNo),
            R.string.checklist to ChecklistFragment.newInstance(ro.checkLists, roNumber, roType, ro.vehicleImage,
                useCentralServices, imageURL, serverURL, ro),
            R.string.media_tab to MediaFragment.newInstance(roNumber, roType, useCentralServices, imageURL),
            R.string.notes to NotesFragment.newInstance(roNumber, roType),
            R.string.requests_tab to RequestFragment.newInstance(ro.Requests, roNumber, roType),
            R.string.history_tab to HistoryFragment.newInstance(ro.vehicleID),
            R.string.declined_tab to DeclinedFragment.newInstance(ro),
            R.string.recommended_tab to RecommendedFragment.newInstance(ro),
            R.string.quickvin_tab to QuickVinFragment.newInstance(locationID, ro),
            R.string.carfax_tab to CarFaxFragment.newInstance(ro)
        )
        // The adapter receives the fragments and the mediator receives the titles, both indexed
        // from the same list so labels stay matched.
        binding.pager.adapter = ROViewPagerAdapter(this, tabs.map { it.second })
        // attach must come after the adapter is set, since the mediator builds one tab per adapter
        // item.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(tabs[position].first)
        }.attach()
        // Badges go on after attach because the tabs exist only then. A null count is passed as
        // "".
        viewModel.setTabBadge(binding.tabLayout, 3, ro.incompleteCL ?: "", this)
        viewModel.setTabBadge(binding.tabLayout, 5, ro.Notes ?: "", this)
        // Jumps without animation. A null currentPage, as on first launch, leaves the pager on tab
        // 0.
        viewModel.currentPage?.let { binding.pager.setCurrentItem(it, false) }
    }

    /**
     * The Up arrow finishes this activity, returning to whatever started it. Other items go to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
