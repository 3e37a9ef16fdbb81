/*
 * Loads one RO record for a screen and sets up its tab headers. getData posts Loading on result
 * and starts a DataAdapter GET with this view model as its callback. onDataAdapterComplete then
 * parses the returned JSON with Gson and replaces Loading with Success or Error. result is the
 * only state the two share, and because it is written with setValue, both must run on the main
 * thread. setTabBadge does not use the loaded data; it sets a tab's label, icon and count badge.
 */
package com.alteren.rotouch.ui.ro

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result

class ROActivityViewModel : ViewModel(), DataAdapterCompleted {

    fun getData(context: Context, roNumber: String, roType: String, limitTech: String, techNo: String) {
        // Observers see Loading until the callback posts Success or Error; an unparsable response
        // posts Error.
        result.value = Result.Loading
        val dataAdapter = DataAdapter(context, this)
        val arg: Array<String?> = arrayOfNulls(3)
        // The path puts the four parameters in order: for example, roNumber 100, roType A,
        // limitTech N and techNo 7 give ro/100/A/N/7. An empty string is sent as the body with the
        // GET.
        arg[0] = "ro/$roNumber/$roType/$limitTech/$techNo"
        arg[1] = "GET"
        arg[2] = ""

        dataAdapter.execute(*arg)
    }

    var currentPage: Int? = null

    /**
     * The LiveData is created on first access, so the Loading assignment in getData also creates
     * it. Observers subscribe here to follow each request.
     */
    val result: MutableLiveData<Result<RO>> by lazy {
        MutableLiveData<Result<RO>>()
    }

    override fun onDataAdapterComplete(result: String?, exception: String?, tag: String?) {

        if (exception != null) {
            // A reported exception takes precedence over any body and is passed on as the error
            // message.
            this.result.value = Result.Error(exception)
        } else {
            try {
                // Only a missing or empty tag is parsed here. With any other tag and no exception,
                // nothing is posted.
                if (tag == null || tag.isEmpty()) {
                    // A parse failure yields null, which posts Error rather than leaving
                    // observers in Loading.
                    val RO: RO? = try {
                        val gson = Gson()
                        val listType = object : TypeToken<RO?>() {}.type
                        // Gson returns null for a null body, so an empty response also ends in
                        // Error.
                        gson.fromJson(result, listType)
                    } catch (e: Exception) {
                        null
                    }

                    if (RO != null) {
                        this.result.value = Result.Success(RO)
                    } else {
                        this.result.value = Result.Error()
                    }
                }
            } catch (e: Exception) {
                this.result.value = Result.Error()
            }
        }
    }

    fun setTabBadge(tabLayout: TabLayout?, position: Int, value: String, context: Context?) {

        tabLayout?.let { tabs ->
            val tab = tabs.getTabAt(position)

            tab?.let {
                // Set icon and title for specific tabs
                when (position) {
                    // Position 3 gets the checklist label and icon, and position 5 gets the notes
                    // label and icon. If context is null, the text becomes null.
                    3 -> {
                        it.text = context?.getString(R.string.checklist)
                        it.setIcon(R.drawable.iconchecklist)
                    }
                    5 -> {
                        it.text = context?.getString(R.string.notes)
                        it.setIcon(R.drawable.note)
                    }
                    else -> {
                        it.text = ""
                        it.icon = null
                    }
                }

                // Convert number string to Int, default to 0
                val num = value.toIntOrNull() ?: 0

                // For example, "7" shows a badge of 7, while "0", "-3" and "abc" all remove the
                // badge.
                if (num > 0) {
                    // Show or update badge
                    val badge = it.getOrCreateBadge()
                    badge.number = num
                    badge.badgeGravity = BadgeDrawable.TOP_END
                    badge.isVisible = true
                } else {
                    // Remove badge if number is not positive
                    it.removeBadge()
                }
            }
        }
    }
}
