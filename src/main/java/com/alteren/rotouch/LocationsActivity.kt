/*
 * Lists the data locations kept by Utility, with one array held by the activity and a copy held by
 * the adapter. Each load reads the array from Utility and hands the copy to the adapter. A tap
 * opens MultiDataLocationDialogFragment for that location with the reload listener, so the list
 * reloads after the dialog saves. A delete removes the entry from both lists, saves the array and
 * refreshes the state. showState runs after every load and every delete, rewriting the
 * "HasMultiLocation" preference each time.
 */
package com.alteren.rotouch

import android.os.Parcel
import android.view.Menu
import android.view.MenuItem
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alteren.rotouch.data.model.LocationData
import com.alteren.rotouch.databinding.ActivityLocationsBinding
import com.alteren.rotouch.ui.adapters.LocationAdapter
import com.alteren.rotouch.ui.common.OnClickListener
import com.alteren.rotouch.ui.multidatalocation.MultiDataLocationDialogFragment

/**
 * The saved data locations: a tap edits one, the bin deletes it, the menu adds one. Keeps
 * HasMultiLocation (the main menu's location switch) true while more than one is saved.
 */
class LocationsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLocationsBinding
    private lateinit var utility: Utility
    /**
     * The list that gets saved back; the adapter gets a copy, so a delete must update both.
     */
    private var locations = ArrayList<LocationData>()

    /** Reloads the list once a location dialog has saved. */
    private val reload = object : OnClickListener {
        override fun onClickItem() = load()
        // Parcel methods that write nothing.
        override fun writeToParcel(dest: Parcel, flags: Int) {}
        override fun describeContents() = 0
    }

    /**
     * The first lambda edits the tapped location and the second deletes it. They run only on
     * clicks, after onCreate has set binding and utility.
     */
    private val adapter = LocationAdapter({ position ->
        MultiDataLocationDialogFragment.newInstance(position, locations[position], reload)
            .show(supportFragmentManager, "EditLocation")
    }, { _, position ->
        locations.removeAt(position)
        utility.saveLocations(locations)
        // Removes the row from the adapter's own copy.
        binding.locationRecyclerView.adapter?.let { (it as LocationAdapter).removeItem(position) }
        showState()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        utility = Utility(this)
        binding.locationRecyclerView.adapter = adapter
        load()
    }

    private fun load() {
        // Replaces the list reference, and the adapter gets a fresh copy of it.
        locations = utility.getLocations()
        adapter.items = ArrayList(locations)
        adapter.notifyDataSetChanged()
        showState()
    }

    private fun showState() {
        binding.noLocationsFoundLabel.visibility = if (locations.isEmpty()) View.VISIBLE else View.GONE
        // The flag is true only while at least two locations are saved.
        getSharedPreferences("ROTouch", MODE_PRIVATE).edit()
            .putBoolean("HasMultiLocation", locations.size > 1).apply()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.locationsmenu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_location -> MultiDataLocationDialogFragment().also {
                // Without arguments the dialog adds a location rather than editing one.
                it.onItemClickListener = reload
            }.show(supportFragmentManager, "AddLocation")
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
