/*
 * Screen that takes a meeting place name and abbreviation, asks the view model to add it, and
 * hands the created EventLocation back to the calling activity as its result. The click on the
 * toolbar's "Add" button starts the request. The view model then reports progress through
 * observerNetworkState. That method shows or hides the progress dialog, toasts any error, and
 * closes the screen once an EventLocation arrives. openAddEventLocationActivity launches this
 * screen for a result.
 */
package com.garlavan.staffapp.view.activities.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityAddNewLocationBinding
import com.garlavan.staffapp.extensions.hideKeyBoard
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class ActivityAddNewLocation : AppBaseActivity<ActivityAddNewLocationBinding, EventLocationViewModel>(EventLocationViewModel::class.java) {

    /**
     * Manage the network state in this function.
     * This method would be called on VM's different states.
     */
    override fun observerNetworkState(state: NetworkState) {
        when (state) {
            is ApiCallState -> {
                if (state.loading) {
                    // A null or empty loadingMsg falls back to the text "Loading".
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
                    // Only an EventLocation payload ends the screen; data of any other type is
                    // ignored and the screen stays open.
                    if (state.data is EventLocation) onLocationAdded(state.data)
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        // Returning true consumes touches on the root layout, so tapping empty space only
        // dismisses the keyboard.
        binding.root.setOnTouchListener { _, _ ->
            this.hideKeyBoard()
            true
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar.toolbar)
        binding.toolBar.toolbarTitle.text = "Add Meeting Place"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.rightButton.visibility = View.VISIBLE
        binding.toolBar.rightButton.text = "Add"
        binding.toolBar.rightButton.setOnClickListener {
            // No trimming is done, so a field holding only spaces, such as " ", counts as filled
            // and is sent.
            if (binding.nameET.text.toString().isNotEmpty() && binding.abbreviationET.text.toString().isNotEmpty()) {
                viewModel!!.addLocation(binding.nameET.text.toString(), binding.abbreviationET.text.toString())
            } else {
                showToast(this, "meeting place and abbreviation can not be empty", Gravity.TOP, R.drawable.shape_rounded_red)
            }

        }
        binding.toolBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun onLocationAdded(location: EventLocation) {
        val returnIntent = Intent()
        // The key "EVENT_LOCATION" must match the one EventLocationActivity reads back with
        // getParcelableExtra.
        returnIntent.putExtra("EVENT_LOCATION", location)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun getLayoutResId(): Int = R.layout.activity_add_new_location
}

/**
 * The caller gets the outcome in its onActivityResult under the given requestCode.
 */
fun openAddEventLocationActivity(context: Activity, requestCode: Int) {
    val intent = Intent(context, ActivityAddNewLocation::class.java)
    context.startActivityForResult(intent, requestCode)
}
