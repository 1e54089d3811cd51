/*
 * Drawer fragment that lets the user choose resident filters from facility groups. bindData has
 * the view model prepare the header and child data, then wraps them in a FilterAdapter. Saving
 * stores the selected child filters in the AppManager singleton. applyFilter then closes the
 * drawer through the listener and publishes AppManager's stored list on saveFilterBtn, so
 * observers always read the saved state rather than the adapter's. Closing without saving either
 * clears the stored filters or asks whether to save.
 */
package com.garlavan.staffapp.view.fragments.filters

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.NavFilterCalendarBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.groups.FacilityGroup
import com.garlavan.staffapp.model.groups.FacilityGroupsResponse
import com.garlavan.staffapp.repository.listener.ResidentFilterListener
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.activities.residents.ResidentsViewModel
import com.garlavan.staffapp.view.fragments.AppBaseFragment

class ResidentsFilterFragment :
    AppBaseFragment<ResidentsViewModel>(ResidentsViewModel::class.java) {
    private lateinit var binding: NavFilterCalendarBinding
    private var filterAdapter: FilterAdapter? = null
    private var filterListener: ResidentFilterListener? = null
    /**
     * Kept private and mutable, and exposed read-only through saveFilterBtn. postValue lets
     * updates be sent from any thread, and observers see the latest value.
     */
    private val setFilterBtnListener: MutableLiveData<ArrayList<FacilityGroup>> = MutableLiveData()
    val saveFilterBtn: LiveData<ArrayList<FacilityGroup>> get() = setFilterBtnListener

    fun setFilterListener(listener: ResidentFilterListener) {
        this.filterListener = listener
    }

    override fun createBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NavFilterCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.icClose.setOnClickListener { onCloseBtnPressed() }
        // filterAdapter is only assigned in bindData, so until groups arrive, or when there are
        // none, this handler and the close and save handlers act on an empty selection.
        binding.selectAllCheck.setOnCheckedChangeListener { _, isChecked ->
            filterAdapter?.selectAllFilters(isChecked)
            if (isChecked) {
                binding.selectAllCheck.text = "Deselect All"
            } else {
                binding.selectAllCheck.text = "Select All"
            }
        }
        binding.saveFilterBtn.setOnClickListener { saveFilters() }
    }

    /**
     * Does nothing when the response has no groups, so any adapter built earlier stays in place.
     * prepareFilterData must run first because the adapter reads the view model's headerData and
     * childDataList. viewModel!! throws if there is no view model.
     */
    fun bindData(
        response: FacilityGroupsResponse,
        addStaffGroup: Boolean
    ) {
        if (response.facilityGroups.isNullOrEmpty()) return
        viewModel?.prepareFilterData(response.facilityGroups, addStaffGroup)

        filterAdapter = FilterAdapter(
            requireActivity(),
            viewModel!!.headerData, viewModel!!.childDataList,
            true
        )
        binding.filtersList.setAdapter(filterAdapter)

        // Checking the box fires its listener from init, which selects every filter and changes
        // the label.
        if (viewModel?.isAllFilterApplied!!) {
            binding.selectAllCheck.isChecked = true
        }
        if (viewModel?.isFilterApplied!!) {
            // When filters are already applied, the drawer is closed and the stored list is
            // published again.
            applyFilter()
        }
    }

    /**
     * Same as the two-argument form with addStaffGroup set to false.
     */
    fun bindData(
        response: FacilityGroupsResponse
    ) {
        bindData(response, false)
    }

    /**
     * On Save Btn pressed
     */
    private fun saveFilters() {
        // Uses the flat child list, so a ticked group with no children is not saved. An empty
        // result clears the stored filters instead of storing an empty list.
        val filters = filterAdapter?.getResidentsFilters() ?: arrayListOf()
        if (filters.isNotEmpty()) {
            AppManager.getInstance().setSelectedResidentFilters(filters)
        } else {
            AppManager.getInstance().removeSelectedResidentFilters()
        }
        applyFilter()
        requireActivity().showToast(
            "Your filters have been saved.", Gravity.TOP,
            R.drawable.shape_rounded_green
        )
    }

    private fun applyFilter() {
        filterListener?.closeFilterDrawer()
        setFilterBtnListener.postValue(AppManager.getInstance().selectedResidentFilters)
    }

    private fun onCloseBtnPressed() {
        // Uses the map form, where a ticked childless group still counts as a selection and
        // triggers the save prompt.
        val filters = filterAdapter?.getSelectedFilters().orEmpty()
        if (filters.isEmpty()) {
            // With nothing selected, stored filters are cleared and observers are told. If nothing
            // was stored either, the drawer just closes.
            if (AppManager.getInstance().selectedResidentFilters.isNotEmpty()) {
                AppManager.getInstance().removeSelectedResidentFilters()
                applyFilter()
            } else {
                filterListener?.closeFilterDrawer()
            }
        } else {
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        DialogUtils.showDialog(
            requireActivity(),
            "Warning", "Do you want to save selected filters?",
            "Yes", "No",
            object : DialogListener {
                override fun onDialogAction(action: DialogAction) {
                    when (action) {
                        DialogAction.SUCCESS -> {
                            saveFilters()
                        }
                        DialogAction.CANCEL -> {
                            // Unchecking the box only fires its listener when it was checked. The
                            // explicit selectAllFilters(false) clears the rows even when the box
                            // was already unchecked. After that, the stored filters are cleared
                            // and the empty list is published.
                            binding.selectAllCheck.isChecked = false
                            filterAdapter?.selectAllFilters(false)
                            AppManager.getInstance().removeSelectedResidentFilters()
                            applyFilter()
                        }
                        else -> {}
                    }
                }
            }
        )
    }
}
