/*
 * Lets the user pick service levels for an event from the app's bootstrap data and hands the
 * chosen ones back to the calling screen as an activity result. bindData pre-checks the levels
 * already on the shared event request model, then gives the list to ServiceLevelListAdapter. It
 * also watches the adapter's empty signal to swap the list for an empty view. Search queries go to
 * the adapter's filter. Saving, or answering the back warning, finishes the activity; RESULT_OK
 * with the selection is set only when at least one item is selected. Start the screen through
 * openAddEventServiceLevelActivity so the caller receives that result.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.ServiceLevelListAdapter
import com.garlavan.staffapp.databinding.ActivityAddDepartmentBinding
import com.garlavan.staffapp.extensions.loadImage
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.custom.CustomSearchView
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState

class AddEventServiceLevelActivity : AppBaseActivity<ActivityAddDepartmentBinding, BaseViewModel>() {

    /**
     * Stays null when bootstrap data or its service level list is missing, so search, save and
     * back all go through null checks and then act as if nothing is selected.
     */
    private var adapter: ServiceLevelListAdapter? = null

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        initSearchView()
        bindData()
    }

    override fun getLayoutResId(): Int = R.layout.activity_add_department

    override fun observerNetworkState(state: NetworkState) {
    }

    override fun onBackPressed() {
        // With a selection, back asks whether to save instead of leaving. With no selection or no
        // adapter, it finishes without setting a result.
        if (!adapter?.getSelectedItems().isNullOrEmpty()) {
            showWarningDialog()
        } else {
            finish()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar.toolbar)
        binding.toolBar.toolbarTitle.text = "Add Service Level"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.rightButton.visibility = View.VISIBLE
        binding.toolBar.rightButton.text = "SAVE"
        binding.toolBar.rightButton.setOnClickListener { onSaveClicked() }
        // Routes the toolbar's up arrow through the same back logic, so it also shows the warning
        // when items are selected.
        binding.toolBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun bindData() {
        // When bootstrap data is null, neither the list nor the empty view is touched, so the
        // layout's default visibility stays.
        AppManager.instance.bootStrapData?.let {
            val items = it.serviceLevels
            if (!items.isNullOrEmpty()) {
                val eventRequestModel = AppManager.instance.getEventRequestModel()
                // Pre-check the service levels already attached to the event
                if (!eventRequestModel.eventServiceLevels.isNullOrEmpty()) {
                    // For each attached level, only the first list item with a matching id is
                    // checked. For example, attached ids 2 and 5 against list ids 1 to 5 check
                    // items 2 and 5 and leave the rest as they were.
                    for (eventServiceLevel in eventRequestModel.eventServiceLevels!!) {
                        for (item in items) {
                            if (eventServiceLevel.fkServiceLevelId == item.vId) {
                                item.isChecked = true
                                break
                            }
                        }
                    }
                }
                toggleEmptyView(false)
                binding.itemsRecyclerView.layoutManager = LinearLayoutManager(
                    this, RecyclerView.VERTICAL, false
                )
                adapter = ServiceLevelListAdapter(items)
                binding.itemsRecyclerView.adapter = adapter
                // The observer is tied to this activity's lifecycle; the adapter reports through
                // it when a filter leaves no rows.
                adapter!!.emptyViewOB.observe(this) { isEmpty: Boolean ->
                    toggleEmptyView(
                        isEmpty
                    )
                }
            } else {
                toggleEmptyView(true)
            }
        }
    }

    private fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyView.visibility = View.VISIBLE
            // The same text is shown when the bootstrap list itself is empty, not only after a
            // search.
            binding.emptyTxt.text = "No service level with that name"
            loadImage(binding.icEmpty, R.drawable.ic_graph_grey)
            binding.itemsRecyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.itemsRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun initSearchView() {
        binding.searchView.apply {
            searchTxt.hint = "Search for service level"
            setSearchListener(object : CustomSearchView.OnSearchListener {
                override fun onPerformSearch(query: String) {
                    // Android's Filter runs the query off the main thread, and its outcome reaches
                    // this screen only through the adapter's empty signal.
                    if (adapter != null) adapter!!.filter.filter(query)
                }
            })
        }
    }

    private fun showWarningDialog() {
        DialogUtils.showDialog(
            this, "Warning",
            "Do you want to save the changes that you have selected?",
            "YES", "NO",
            object : DialogListener {
                override fun onDialogAction(action: DialogAction) {
                    when (action) {
                        DialogAction.SUCCESS -> onSaveClicked()
                        DialogAction.CANCEL -> {
                            // Answering NO drops the adapter's selection and finishes without a
                            // result, so the caller gets RESULT_CANCELED.
                            adapter?.resetItems()
                            finish()
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    private fun onSaveClicked() {
        adapter?.let {
            val data = it.getSelectedItems()
            // An empty selection sets no result, so finish() returns RESULT_CANCELED and the
            // caller's existing levels stay as they are.
            if (!data.isNullOrEmpty()) {
                showToast(
                    this,
                    "Your selection has been saved.",
                    Gravity.TOP,
                    R.drawable.shape_rounded_green
                )
                val intent = Intent()
                // The caller reads the selection under this key as a parcelable ArrayList.
                intent.putParcelableArrayListExtra("EVENT_SERVICE_LEVELS", data)
                setResult(Activity.RESULT_OK, intent)
            }
        }
        finish()
    }
}

/**
 * The caller's onActivityResult gets requestCode back, together with the EVENT_SERVICE_LEVELS
 * extra when the user saved a selection.
 */
fun openAddEventServiceLevelActivity(context: Activity, requestCode: Int) {
    context.startActivityForResult(
        Intent(context, AddEventServiceLevelActivity::class.java),
        requestCode
    )
}
