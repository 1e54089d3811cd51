/*
 * Screen where the user picks one meeting place from a grouped, expandable list and returns it to
 * the caller. refreshLocations picks the data source. When bootstrap data has meeting-location
 * reservation active, the view model fetches the list and it arrives as a TreeMap through
 * observerNetworkState. Otherwise the list is built at once from the view model's local map. Both
 * paths end in onLocationLoaded, which preselects a checked place, builds the adapter and expands
 * every group. selectedLocation is set by preselection, taps and places added on
 * ActivityAddNewLocation, and is read by SAVE, back handling and the warning dialog.
 */
package com.garlavan.staffapp.view.activities.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.LocationListAdapter
import com.garlavan.staffapp.databinding.ActivityEventLocationBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState
import java.util.TreeMap

class EventLocationActivity : AppBaseActivity<ActivityEventLocationBinding, EventLocationViewModel>(EventLocationViewModel::class.java) {

    /**
     * Stays null until a place is preselected, tapped or added. While it is null, SAVE does
     * nothing and back closes the screen without a prompt.
     */
    private var selectedLocation: EventLocation? = null

    /**
     * Manage the network state in this function.
     * This method would be called on VM's different states.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observerNetworkState(state: NetworkState) {
        when (state) {
            is ApiCallState -> {
                if (state.loading) {
                    showProgressDialog("", state.loadingMsg.let {
                        if (it.isNullOrEmpty()) "Loading" else it
                    })
                } else {
                    hideProgressDialog()
                }
                if (!state.error.isNullOrEmpty()) {
                    showToast(this, state.error)
                }
                if (state.data != null) {
                    // Generic types are erased, so only TreeMap itself is checked; the cast
                    // assumes String group keys with lists of EventLocation.
                    if (state.data is TreeMap<*, *>)
                        onLocationLoaded(state.data as TreeMap<String, List<EventLocation>>)
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        handleClicks()
        refreshLocations()
    }

    private fun refreshLocations() {
        val bootStrapData = AppManager.instance.bootStrapData
        // Null bootstrap data also takes the local path rather than fetching.
        if (bootStrapData != null && bootStrapData.isMeetingLocationsReservationActive) {
            viewModel?.fetchAvailableLocations()
        } else {
            // Copying into a TreeMap orders the groups by their key.
            onLocationLoaded(TreeMap(viewModel!!.getAllLocationMap()))
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar.toolbar)
        binding.toolBar.toolbarTitle.text = "Add Meeting Place"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.rightButton.visibility = View.VISIBLE
        binding.toolBar.rightButton.text = "SAVE"
        binding.toolBar.rightButton.setOnClickListener {
            saveLocation()
        }
        binding.toolBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // Any selection, including one only preselected from a checked flag, triggers the save
        // prompt instead of leaving.
        when (selectedLocation) {
            null -> finish()
            else -> showWarningDialog()
        }
    }

    private fun saveLocation() {
        // With nothing selected the button gives no feedback and the screen stays open.
        if (selectedLocation != null) {
            showToast(this, "Your selection has been saved.", Gravity.TOP, R.drawable.shape_rounded_green)
            val returnIntent = Intent()
            returnIntent.putExtra("EVENT_LOCATION", selectedLocation)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    private fun showWarningDialog() {
        DialogUtils.showDialog(this@EventLocationActivity,
                "Warning",
                "Do you want to save the changes that you have selected?",
                "YES",
                "NO",
                object : DialogListener {
                    override fun onDialogAction(action: DialogAction) {
                        when (action) {
                            DialogAction.SUCCESS -> saveLocation()
                            DialogAction.CANCEL -> {
                                // Choosing NO clears the checked flag on every bootstrap location
                                // before returning RESULT_CANCELED, so those objects carry no
                                // selection afterwards.
                                AppManager.instance.bootStrapData?.let {
                                    it.locations?.let { locations ->
                                        if (locations.isNotEmpty()) {
                                            for (location in locations) {
                                                location.checked = false
                                            }
                                        }
                                    }
                                }
                                setResult(RESULT_CANCELED)
                                finish()
                            }
                            else -> {

                            }
                        }
                    }
                })
    }

    private fun handleClicks() {
        binding.btnCreateNew.setOnClickListener {
            openAddEventLocationActivity(this, addLocationRequest)
        }
    }

    private fun onLocationLoaded(locationList: TreeMap<String, List<EventLocation>>) {
        // Only the "Available" group is searched and the first checked entry wins: if the 2nd and
        // 4th are checked, the 2nd is chosen. If none is checked, selectedLocation keeps its
        // earlier value.
        if (locationList.isNotEmpty() && locationList.containsKey("Available")) {
            // Preselect the first location already marked as checked
            for (location in locationList["Available"]!!) {
                if (location.checked) {
                    selectedLocation = location
                    break
                }
            }
        }
        // onItemClick is handed to the adapter as the tap callback that updates selectedLocation.
        val adapter = LocationListAdapter(locationList, ::onItemClick)
        binding.locationsRecyclerView.setAdapter(adapter)
        for (i in 0 until adapter.groupCount)
            binding.locationsRecyclerView.expandGroup(i)

        binding.locationsRecyclerView.apply {
            // Returning true consumes group clicks, so the groups expanded above cannot be
            // collapsed.
            setOnGroupClickListener { _, _, _, _ ->
                true
            }
        }
    }

    private fun onItemClick(location: EventLocation) {
        selectedLocation = location
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the add screen (request 11) that ended with RESULT_OK are handled;
        // cancels are ignored.
        if (requestCode == addLocationRequest && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("EVENT_LOCATION")) {
                val intentResult = data.getParcelableExtra<EventLocation>("EVENT_LOCATION")
                if (intentResult != null) {
                    // Marked checked, with every other place unchecked as a tap in the list does,
                    // so the refresh preselects it.
                    intentResult.checked = true
                    val bootstrap = AppManager.instance.bootStrapData
                    bootstrap?.let {
                        // Assumes locations is non-null whenever bootstrap data exists.
                        it.locations!!.forEach { location -> location.checked = false }
                        it.locations!!.add(intentResult)
                        AppManager.instance.bootStrapData = it
                    }
                    // Set directly so the new place stays selected even without bootstrap data,
                    // when the refresh may not find it checked.
                    selectedLocation = intentResult
                    // On the fetch path the list is rebuilt only when the network result arrives;
                    // the local path rebuilds it at once.
                    refreshLocations()
                }

            }
        }
    }

    companion object {
        /**
         * Request code that marks results coming back from ActivityAddNewLocation.
         */
        const val addLocationRequest = 11
    }

    override fun getLayoutResId(): Int = R.layout.activity_event_location
}

fun openEventLocationActivity(context: Activity, requestCode: Int) {
    // The caller receives the chosen place under "EVENT_LOCATION" in onActivityResult, or
    // RESULT_CANCELED if the user declines to save.
    val intent = Intent(context, EventLocationActivity::class.java)
    context.startActivityForResult(intent, requestCode)
}
