/*
 * Shows the coordinators from the AppManager bootstrap data as a checkable list and sends the
 * chosen ones back to the launching screen. bindData marks coordinators already on the event
 * request as checked, sorts the list and builds the adapter. A coordinator created in
 * ActivityAddNewCoordinator returns through onActivityResult and is appended to the bootstrap
 * list, after which the list is rebuilt. Saving, either directly or through the back-press dialog,
 * puts the selected items under "EVENT_COORDINATES" and finishes the screen.
 */
package com.garlavan.staffapp.view.activities.coordinators

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.CoordinatorListAdapter
import com.garlavan.staffapp.databinding.ActivityCoordinatorListBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Coordinator
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState

class EventCoordinateListActivity : AppBaseActivity<ActivityCoordinatorListBinding, BaseViewModel>() {

    companion object {
        /**
         * This value is matched in onActivityResult to recognise the result from the
         * add-coordinator screen.
         */
        const val addCoordinatorCode = 12
    }

    private var adapter: CoordinatorListAdapter? = null

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        bindData()
        binding.btnCreateNew.setOnClickListener {
            openActivityAddNewCoordinator(this, addCoordinatorCode)
        }
    }

    /**
     * With any item selected, back asks whether to save; otherwise the screen closes with no
     * result set.
     */
    override fun onBackPressed() {
        val list = adapter?.getSelectedItems()
        if (list.isNullOrEmpty().not()) {
            showWarningDialog()
        } else {
            finish()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar.toolbar)
        binding.toolBar.apply {
            toolbarTitle.text = "Add Coordinators"
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.rightButton.visibility = View.VISIBLE
        binding.toolBar.rightButton.text = "SAVE"

        binding.toolBar.rightButton.setOnClickListener {
            onSaveClicked()
        }
        @Suppress("DEPRECATION")
        binding.toolBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun bindData() {
        // isChecked is set on the Coordinator objects inside the shared bootstrap list, so these
        // marks stay on those objects after this screen closes.
        val bootStrapData = AppManager.getInstance().bootStrapData
        if (bootStrapData != null) {
            val list = bootStrapData.coordinators
            if (!list.isNullOrEmpty()) {
                val requestModel = AppManager.getInstance().getEventRequestModel()
                val selectedList = requestModel.activityCoordinators
                // When the request has no coordinator list, only the first item whose vId equals
                // coordinatorId is checked.
                if (selectedList.isNullOrEmpty()) {
                    for (listItem in list) {
                        if (listItem.vId == requestModel.coordinatorId) {
                            listItem.isChecked = true
                            break
                        }
                    }
                } else {
                    // Set once any selected coordinator is found in the list
                    var isFound = false
                    // return@colorSelected ends the scan for one selected entry at its first vId
                    // match and moves on to the next selected entry.
                    selectedList.forEach { alreadySelected ->
                        run colorSelected@{
                            list.forEach { listItem ->
                                if (alreadySelected.vId == listItem.vId) {
                                    listItem.isChecked = true
                                    isFound = true
                                    return@colorSelected
                                }
                            }
                        }
                    }
                    // Selected entries are appended only when none of them matched. With A in the
                    // list and B not, A is checked and B is not added; with only B, B is checked
                    // and added.
                    if (!isFound) {
                        selectedList.forEach { alreadySelected ->
                            alreadySelected.isChecked = true
                            list.add(alreadySelected)
                        }
                    }
                }
                val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.itemsRecyclerView.layoutManager = layoutManager
                // The second sort is stable, so checked items come first and each group keeps
                // eCoordinatorType order. For example, types 1, 2 (checked) and 3 (checked) become
                // 2, 3, 1.
                adapter = CoordinatorListAdapter(coordinators = list.sortedBy { it.eCoordinatorType }.sortedByDescending { it.isChecked })
                binding.itemsRecyclerView.adapter = adapter
            }
        }
    }

    private fun showWarningDialog() {
        DialogUtils.showDialog(this,
            "Warning",
            "Do you want to save the changes that you have selected?",
            "YES",
            "NO",
            object : DialogListener {
                override fun onDialogAction(action: DialogAction) {
                    when (action) {
                        DialogAction.SUCCESS -> {
                            onSaveClicked()
                        }
                        DialogAction.CANCEL -> {
                            // Declining resets the adapter items and closes the screen without a
                            // result; any other action leaves the screen open.
                            adapter?.resetItems()
                            finish()
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    private fun onSaveClicked() {
        val list = adapter?.getSelectedItems()
        // The toast and the result are set only when something is selected, but the screen always
        // finishes, so the caller gets the default RESULT_CANCELED when nothing is selected.
        if (list.isNullOrEmpty().not()) {
            showToast(this, "Your selection has been saved.", Gravity.TOP, R.drawable.shape_rounded_green)
            val intent = Intent()
            intent.putParcelableArrayListExtra("EVENT_COORDINATES", list)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful add that carries the extra is handled.
        if (requestCode == addCoordinatorCode && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("EVENT_COORDINATES")) {
                val model = data.getParcelableExtra<Coordinator>("EVENT_COORDINATES")
                if (model != null) {
                    updateCoordinatorList(model)
                }
            }
        }
    }

    private fun updateCoordinatorList(model: Coordinator) {
        // Checking the new coordinator makes it sort to the top and count as selected.
        model.isChecked = true
        val bootStrapData = AppManager.getInstance().bootStrapData
        if (bootStrapData != null) {
            // If the bootstrap list is null, the coordinator is not stored, and bindData then
            // shows nothing new.
            bootStrapData.coordinators?.add(model)
            AppManager.getInstance().bootStrapData = bootStrapData
        }
        // The adapter holds a sorted copy, so it is rebuilt to show the new coordinator.
        bindData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_coordinator_list
    }

    override fun observerNetworkState(state: NetworkState) {
    }
}

/**
 * The launching screen receives the selected list in its onActivityResult under the given
 * requestCode.
 */
fun openEventCoordinateActivity(context: Activity, requestCode: Int) {
    val intent = Intent(context, EventCoordinateListActivity::class.java)
    context.startActivityForResult(intent, requestCode)
}
