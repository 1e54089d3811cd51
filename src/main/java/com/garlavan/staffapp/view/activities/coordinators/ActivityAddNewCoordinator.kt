/*
 * Collects a first and last name, asks AddCoordinatorViewModel to create a coordinator, and hands
 * the created Coordinator back to the launching screen. The Add button checks both fields and then
 * calls the view model. The view model emits ApiCallState values, which observerNetworkState turns
 * into a progress dialog, an error toast, or a finished result. On success onCoordinatorAdded sets
 * RESULT_OK with the coordinator under "EVENT_COORDINATES" and closes the screen. The screen is
 * started through openActivityAddNewCoordinator, so the result reaches the caller's
 * onActivityResult.
 */
package com.garlavan.staffapp.view.activities.coordinators

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityAddNewLocationBinding
import com.garlavan.staffapp.extensions.hideKeyBoard
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.model.Coordinator
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class ActivityAddNewCoordinator : AppBaseActivity<ActivityAddNewLocationBinding, AddCoordinatorViewModel>(AddCoordinatorViewModel::class.java) {

    /**
     * The three checks are independent, so one state can hide the dialog and also show an error or
     * deliver data; states that are not ApiCallState are ignored.
     */
    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if (state.loading) {
                val loadingMsg = state.loadingMsg
                // A null or empty loadingMsg falls back to "Loading"; the dialog title is always
                // empty.
                showProgressDialog("", if (loadingMsg.isNullOrEmpty()) "Loading" else loadingMsg)
            } else {
                hideProgressDialog()
            }
            if (state.error.isNullOrEmpty().not()) {
                showToast(this, state.error)
            }
            // Data of type Coordinator marks a successful add, and onCoordinatorAdded finishes the
            // activity.
            if (state.data is Coordinator) {
                onCoordinatorAdded(state.data)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        binding.nameView.hint = "First Name"
        binding.abbreviationView.hint = "Last Name"
        // Returning true consumes the touch, so a tap on the background only dismisses the
        // keyboard.
        binding.root.setOnTouchListener { _, _ ->
            hideKeyBoard(this)
            true
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar.toolbar)
        binding.toolBar.apply {
            toolbarTitle.text = "Add New Coordinator"
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.rightButton.visibility = View.VISIBLE
        binding.toolBar.rightButton.text = "Add"

        binding.toolBar.rightButton.setOnClickListener {
            val firstName = binding.nameET.text.toString()
            val lastName = binding.abbreviationET.text.toString()

            // Names are checked as typed without trimming, so text of only spaces counts as filled
            // in.
            if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                // viewModel is nullable; when it is null the tap does nothing.
                viewModel?.addCoordinator(firstName, lastName)
            } else {
                showToast(this, "Both first and last name are required.",
                    Gravity.TOP, R.drawable.shape_rounded_red)
            }
        }

        @Suppress("DEPRECATION")
        binding.toolBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The key "EVENT_COORDINATES" is the one EventCoordinateListActivity reads with
     * getParcelableExtra, so the Coordinator travels as a Parcelable.
     */
    private fun onCoordinatorAdded(model: Coordinator) {
        val intent = Intent()
        intent.putExtra("EVENT_COORDINATES", model)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_add_new_location
    }
}

/**
 * The requestCode comes back unchanged in the caller's onActivityResult and lets it tell this
 * result apart from others.
 */
fun openActivityAddNewCoordinator(
    context: Activity,
    requestCode: Int,
) {
    val intent = Intent(context, ActivityAddNewCoordinator::class.java)
    context.startActivityForResult(intent, requestCode)
}
