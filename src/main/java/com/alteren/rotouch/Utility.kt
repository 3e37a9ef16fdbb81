/*
 * Wraps a Context to offer a mileage entry dialog, a connectivity check and storage of the user's
 * LocationData list in SharedPreferences. Locations are kept as flat keys: a count under the
 * locations_length string and, for each entry, a resource-string prefix followed by its index, so
 * entry 2's name sits under the location_name string plus "2". getLocations reads this layout and
 * saveLocations writes it. migrate converts entries saved under the older LocationName and
 * LocationPath keys into the same layout, and SplashScreenActivity runs it on a first launch.
 */
package com.alteren.rotouch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.alteren.rotouch.data.model.LocationData
import com.alteren.rotouch.utils.MileageTextWatcher

/**
 * Keeps whatever Context it is given; SplashScreenActivity passes the application context.
 */
class Utility(var context: Context) {
    /**
     * Returns the dialog already shown; onMileageEntered fires only on OK with non-blank text, and
     * Cancel or an empty field calls nothing.
     */
    fun showMileageInputDialog(mileage: String?, onMileageEntered: (String) -> Unit): AlertDialog {
        // Create the input field for the dialog
        val dialogView = LayoutInflater.from(context).inflate(R.layout.mileage_dialog_input, null)
        val input = dialogView.findViewById<TextInputEditText>(R.id.mileage).apply {
            // Apply the MileageTextWatcher to the TextInputEditText
            addTextChangedListener(MileageTextWatcher(this))
            // The watcher is attached before setText, so the prefilled mileage also passes through
            // it.
            if (mileage != null) {
                setText(mileage)
            }
        }

        // Build the MaterialAlertDialog
        return MaterialAlertDialogBuilder(context)
            .setView(dialogView)
            .setPositiveButton("OK") { _, _ ->
                // Extract value when positive button is clicked
                val enteredValue = input.text.toString().trim()

                // The callback gets the trimmed text, so surrounding spaces are removed and
                // whitespace alone is dropped.
                if (enteredValue.isNotEmpty()) {
                    onMileageEntered(enteredValue)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    fun isInternetAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Counts only Wi-Fi, cellular or Ethernet transports on the active network; no active
            // network, or one using any other transport alone, gives false. A true result means
            // such a transport is connected, not that the internet is reachable.
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            // Below API 23 the older NetworkInfo is used; a null value means no active network and
            // gives false.
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.isConnected == true
        }
    }

    /**
     * Missing keys read as "" or false, so an entry whose other fields were never saved still
     * loads with empty values.
     */
    fun getLocations(): ArrayList<LocationData> {
        val sharedPreferencesFileName = context.getString(R.string.preferences_file_name)
        var locations = ArrayList<LocationData>()
        var ld: LocationData
        var name: String? = ""
        var path: String? = ""
        var cloudPath: String? = ""
        var image: String? = ""
        var cim: String? = ""
        var adv = false
        var locLen = 0
        val sharedPreferences =
            context.getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE)
        locLen = sharedPreferences.getInt(context.getString(R.string.locations_length), 0)
        var ldata = false

        if (locLen > 0) {
            for (i in 0 until locLen) {
                name = sharedPreferences.getString(context.getString(R.string.location_name) + i, "")
                path = sharedPreferences.getString(context.getString(R.string.data_path) + i, "")
                cloudPath = sharedPreferences.getString(context.getString(R.string.cloud_path) + i, "")
                image = sharedPreferences.getString(context.getString(R.string.image_path) + i, "")
                cim = sharedPreferences.getString(context.getString(R.string.cim) + i, "")
                ldata = sharedPreferences.getBoolean(context.getString(R.string.local_data) + i, false)
                adv = sharedPreferences.getBoolean(context.getString(R.string.advanced) + i, false)
                // Reading stops at the first blank or null name; e.g. with a count of 3 and an
                // empty name at index 1, only entry 0 is returned even if entry 2 exists.
                if (name == "" || name == null) {
                        //no more locations are saved
                    break
                }
                ld = LocationData(name, path, cloudPath, cim, image, ldata, adv)
                locations.add(ld)
            }
        } else {
            // A count of 0 or below gives an empty list.
            locations = ArrayList<LocationData>()
        }

        return locations
    }

    fun saveLocations(locations: ArrayList<LocationData>?) {
        // A null list writes nothing and leaves the stored locations as they were.
        if (locations == null) {
            return
        }
        val sharedPreferencesFileName = context.getString(R.string.preferences_file_name)
        val sharedPreferences = context.getSharedPreferences(
            sharedPreferencesFileName, Context.MODE_PRIVATE
        )
        val locLength = context.getString(R.string.locations_length)
        val the_editor = sharedPreferences.edit()
        // The count starts at 0 and is raised to i + 1 after each entry, so it equals the number
        // of entries written in this batch; every write goes through one editor and one apply.
        the_editor.putInt(locLength, 0)
        for (i in locations.indices) {
            // Writing stops at the first empty name, e.g. names A, "", C store only A with a count
            // of 1; keys from an earlier, longer list stay in the file but lie past the count, so
            // getLocations does not read them.
            if (locations.get(i).locationName == "") {
                break
            }
            the_editor.putInt(locLength, i + 1)
            the_editor.putString(context.getString(R.string.location_name) + i, locations.get(i).locationName)
            the_editor.putString(context.getString(R.string.data_path) + i, locations.get(i).localPath)
            the_editor.putString(context.getString(R.string.cloud_path) + i, locations.get(i).cloudPath)
            the_editor.putString(context.getString(R.string.image_path) + i, locations.get(i).imagePath)
            the_editor.putString(context.getString(R.string.cim) + i, locations.get(i).cim)
            // Comparing with == true stores false for anything but true, including null if the
            // field allows it.
            the_editor.putBoolean(context.getString(R.string.local_data) + i, locations.get(i).localData == true)
            the_editor.putBoolean(context.getString(R.string.advanced) + i, locations.get(i).advanced == true)
        }
        the_editor.apply()
    }

    /**
     * Acts only when the count is positive; with 0 nothing is read or written.
     */
    fun migrate() {
        val sharedPreferencesFileName = context.getString(R.string.preferences_file_name)
        var locations = ArrayList<LocationData>()
        var ld: LocationData
        // Keys of the older layout, read with the same index suffix; only the name and path come
        // from them.
        var NAME = "LocationName"
        var PATH = "LocationPath"
        var name: String? = ""
        var path: String? = ""
        var cloud: String? = null
        var image: String? = null
        var cim: String? = null
        var localData = true
        var locLen = 0
        var adv = false
        val sharedPreferences =
            context.getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE)
        val locLength = context.getString(R.string.locations_length)
        locLen = sharedPreferences.getInt(locLength, 0)
        if (locLen > 0) {
            for (i in 0 until locLen) {
                name = sharedPreferences.getString(NAME + i, "")
                path = sharedPreferences.getString(PATH + i, "")
                // Each entry starts from the defaults, so an old entry takes nothing from the one before.
                cloud = null; image = null; cim = null; localData = true; adv = false
                val dataPath = sharedPreferences.getString(context.getString(R.string.data_path) + i, "")
                // A non-empty data_path for this index means the entry already uses the indexed
                // layout, so its cloud, image, cim, local and advanced values are kept and
                // data_path replaces the old path; otherwise the defaults stand, with localData
                // true.
                if (dataPath != null && dataPath.length > 0) {
                    cloud = sharedPreferences.getString(
                        context.getString(R.string.cloud_path) + i, ""
                    )
                    image = sharedPreferences.getString(
                        context.getString(R.string.image_path) + i, ""
                    )
                    cim = sharedPreferences.getString(context.getString(R.string.cim) + i, "")
                    localData = sharedPreferences.getBoolean(
                        context.getString(R.string.local_data) + i, false
                    )
                    adv = sharedPreferences.getBoolean(context.getString(R.string.advanced) + i, false)
                    path = dataPath
                }
                // An entry with a blank old name is skipped without ending the loop, e.g. a count
                // of 3 with LocationName1 empty yields two entries, later rewritten at indices 0
                // and 1 with a count of 2.
                if (name != null && name != "") {
                    // E.g. LocationName0 "Home", LocationPath0 "/a" and no data_path0 give
                    // LocationData("Home", "/a", null, null, null, true, false).
                    ld = LocationData(name, path, cloud, cim, image, localData, adv)
                    locations.add(ld)
                }
            }
            // Rewrites the list with the same key layout and counting as saveLocations, so
            // getLocations can read it afterwards.
            val the_editor = sharedPreferences.edit()
            the_editor.putInt(locLength, 0)
            for (i in locations.indices) {
                if (locations.get(i).locationName == "") {
                    break
                }
                the_editor.putInt(locLength, i + 1)
                the_editor.putString(context.getString(R.string.location_name) + i, locations.get(i).locationName)
                the_editor.putString(context.getString(R.string.data_path) + i, locations.get(i).localPath)
                // Entries taken from the old format carry null cloud, image and cim values;
                // putString with null removes those keys, so getLocations reads them back as empty
                // strings.
                the_editor.putString(context.getString(R.string.cloud_path) + i, locations.get(i).cloudPath)
                the_editor.putString(context.getString(R.string.image_path) + i, locations.get(i).imagePath)
                the_editor.putString(context.getString(R.string.cim) + i, locations.get(i).cim)
                the_editor.putBoolean(context.getString(R.string.local_data) + i, locations.get(i).localData == true)
                the_editor.putBoolean(context.getString(R.string.advanced) + i, locations.get(i).advanced == true)
            }
            // One apply commits the count and all entries together; the older LocationName and
            // LocationPath keys are not removed.
            the_editor.apply()
        }
    }
}
