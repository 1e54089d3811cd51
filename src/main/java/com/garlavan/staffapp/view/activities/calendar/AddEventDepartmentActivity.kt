/*
 * Lets the user pick the departments for the event being built in AppManager's event request
 * model. bindData reads all departments from the bootstrap data, pre-checks those already on the
 * event, and lists them in a DepartmentListAdapter. The search box filters that adapter. Save
 * returns the checked departments as a Parcelable list under "EVENT_DEPARTMENTS" with RESULT_OK.
 * Leaving with a selection first asks whether to save, and this screen ignores network state.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.DepartmentListAdapter
import com.garlavan.staffapp.databinding.ActivityAddDepartmentBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.custom.CustomSearchView
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState

class AddEventDepartmentActivity : AppBaseActivity<ActivityAddDepartmentBinding, BaseViewModel>() {

    private var adapter: DepartmentListAdapter? = null

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        initSearchView()
        bindData()
    }

    override fun observerNetworkState(state: NetworkState) {

    }

    override fun onBackPressed() {
        // A null adapter (no departments) or an empty selection closes at once; otherwise the user
        // is asked before anything is lost.
        val items = adapter?.getSelectedItems()
        if (items.isNullOrEmpty()) {
            finish()
        } else {
            showWarningDialog()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_add_department
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar.toolbar)
        binding.toolBar.toolbarTitle.text = "Add Department"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.rightButton.visibility = View.VISIBLE
        binding.toolBar.rightButton.text = "SAVE"
        binding.toolBar.rightButton.setOnClickListener { onSaveClicked() }
        binding.toolBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun getDepartments() {
        val data = AppManager.getInstance().getEventRequestModel()
        val bootstrap = AppManager.getInstance().bootStrapData
        if (bootstrap != null) {
            val departments = bootstrap.departments
            if (!departments.isNullOrEmpty()) {
                val eventDepartments = data.eventDepartments
                if (!eventDepartments.isNullOrEmpty()) {
                    // Matches departments by vId; the !! requires that every event department
                    // carries its department.
                    val list = eventDepartments.map { it.department!!.vId }
                    departments.filter { list.contains(it.vId) }.forEach {
                        it.isChecked = true
                    }
                }
            }
        }
    }

    private fun bindData() {
        val bootstrap = AppManager.getInstance().bootStrapData
        if (bootstrap != null) {
            val departments = bootstrap.departments
            if (!departments.isNullOrEmpty()) {
                val data = AppManager.getInstance().getEventRequestModel()
                val eventDepartments = data.eventDepartments
                if (!eventDepartments.isNullOrEmpty()) {
                    // For each event department, the first bootstrap department with the same vId
                    // is checked and the search stops. For example, event vIds {3, 7} against
                    // bootstrap [1, 3, 5, 7] check 3 and 7.
                    eventDepartments.forEach { dept ->
                        for (department in departments) {
                            if (dept.department!!.vId == department.vId) {
                                department.isChecked = true
                                break
                            }
                        }
                    }
                }
                // Shows the list first; after that, the adapter's emptyViewOB decides between list
                // and empty view. If bootstrap is null, neither view is toggled.
                toggleEmptyView(false)
                val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.itemsRecyclerView.layoutManager = linearLayoutManager
                adapter = DepartmentListAdapter(departments)
                binding.itemsRecyclerView.adapter = adapter
                adapter!!.emptyViewOB.observe(this, Observer { toggleEmptyView(it) })
            } else {
                toggleEmptyView(true)
            }
        }
    }

    private fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyView.visibility = View.VISIBLE
            binding.itemsRecyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.itemsRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun initSearchView() {
        val searchView = binding.searchView
        searchView.searchTxt.hint = "Search for departments"
        searchView.setSearchListener(object : CustomSearchView.OnSearchListener {
            override fun onPerformSearch(term: String) {
                // Filtering uses the adapter's Filter; it does nothing when there is no adapter.
                adapter?.filter?.filter(term)
            }

        })
    }

    private fun showWarningDialog() {
        // YES saves through onSaveClicked, which also closes the screen. NO undoes the selections
        // with resetItems and closes without setting a result.
        DialogUtils.showDialog(this, "Warning", "Do you want to save the changes that you have selected?", "YES", "NO", object : DialogListener {
            override fun onDialogAction(action: DialogAction) {
                when (action) {
                    DialogAction.SUCCESS -> {
                        onSaveClicked()
                    }
                    DialogAction.CANCEL -> {
                        adapter?.resetItems()
                        finish()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Always closes. A result with the extra is set only when something is selected; otherwise the
     * caller gets the default RESULT_CANCELED with no data.
     */
    private fun onSaveClicked() {
        if (adapter != null) {
            val items = adapter!!.getSelectedItems()
            if (!items.isNullOrEmpty()) {
                showToast(this, "Your selection has been saved.", gravity = Gravity.TOP, background = R.drawable.shape_rounded_green)
                val returnIntent = Intent()
                returnIntent.putParcelableArrayListExtra("EVENT_DEPARTMENTS", items)
                setResult(Activity.RESULT_OK, returnIntent)
            }
        }
        finish()
    }
}

/**
 * The selected departments come back to the caller's onActivityResult under requestCode.
 */
fun openAddEventDepartmentActivity(context: Activity, requestCode: Int) {
    context.startActivityForResult(Intent(context, AddEventDepartmentActivity::class.java), requestCode)
}
