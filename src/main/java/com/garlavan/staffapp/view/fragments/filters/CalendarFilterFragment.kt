/*
 * Drives a filter drawer that serves either calendar or announcement filters, chosen by the flag
 * passed to bindData. bindData builds the FilterAdapter from the view model's header and child
 * lists and must run before any close, select-all or save tap, because those handlers read the
 * lateinit filterAdapter. Saving stores the adapter's selection in AppManager. A calendar save
 * then goes through applyFilter, which sends the stored filters to the server, closes the drawer
 * and posts them to the view model's listener. An announcement save closes the drawer and posts to
 * the listener given to setAnnouncementListener.
 */
package com.garlavan.staffapp.view.fragments.filters

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.NavFilterCalendarBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.fragments.AppBaseFragment
import com.garlavan.staffapp.view.fragments.calendar.CalendarHomeViewModel

class CalendarFilterFragment : AppBaseFragment<CalendarHomeViewModel>(CalendarHomeViewModel::class.java) {
    internal lateinit var binding: NavFilterCalendarBinding
    internal lateinit var filterAdapter: FilterAdapter
    /**
     * Set by bindData; decides whether a save writes the calendar filters or the
     * ANNOUNCEMENT_FILTER entry.
     */
    private var isAnnouncementFilters = false
    /**
     * Null until setAnnouncementListener runs; announcement saves post to it only when set, and
     * calendar saves never use it.
     */
    private var saveAnnouncementFilterListener: MutableLiveData<HashMap<String, ArrayList<Long>>>? = null

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NavFilterCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        handleClickListeners()
    }

    /**
     * Prepares the view model's data for the chosen mode before the adapter is built, because the
     * adapter takes headerData and childDataList as they stand after that preparation.
     */
    fun bindData(isAnnouncement: Boolean) {
        this.isAnnouncementFilters = isAnnouncement
        if (isAnnouncement) {
            viewModel?.prepareAnnouncementsData()
        } else {
            viewModel?.prepareData()
        }
        // The last argument is true in calendar mode and false in announcement mode.
        filterAdapter = FilterAdapter(requireActivity(), viewModel!!.headerData, viewModel!!.childDataList, !isAnnouncement)
        binding.filtersList.setAdapter(filterAdapter)
        if (viewModel?.isAllFilterApplied!!)
            binding.selectAllCheck.isChecked = true
        if (viewModel?.isFilterApplied!!) {
            // Expand every group that has saved filters
            for (filterName in AppManager.instance.selectedCalendarFilters.keys) {
                val filter = viewModel!!.headerData.firstOrNull { it.name == filterName }
                if (filter != null) {
                    // A saved key that matches no header name was already skipped by the null
                    // check, so only existing groups are expanded.
                    val groupIndex = viewModel!!.headerData.indexOf(filter)
                    binding.filtersList.expandGroup(groupIndex)
                }
            }
            // When filters are already applied, binding re-sends and re-posts the stored calendar
            // filters and closes the drawer.
            applyFilter()
        }
    }

    fun bindData() {
        bindData(false)
    }

    fun setAnnouncementListener(listener: MutableLiveData<HashMap<String, ArrayList<Long>>>) {
        saveAnnouncementFilterListener = listener
    }

    private fun handleClickListeners() {
        binding.icClose.setOnClickListener {
            val selectedFilters = filterAdapter.getSelectedFilters()
            // With nothing selected, the drawer closes with no prompt and nothing is saved.
            if (selectedFilters.isNullOrEmpty()) {
                mainActivity?.closeFilterDrawer()
            } else {
                DialogUtils.showDialog(requireActivity(), "Save Filters", "Do you want to save the filters that you have selected?", "Yes", "No",
                        object : DialogListener {
                            override fun onDialogAction(action: DialogAction) {
                                when (action) {
                                    // Yes saves the selection as the save button does.
                                    DialogAction.SUCCESS -> binding.saveFilterBtn.performClick()
                                    // Clears the on-screen selection, then saves that, so this
                                    // drawer's saved filters are cleared, and the cleared state is
                                    // what gets sent (calendar) and posted.
                                    DialogAction.CANCEL -> {
                                        binding.selectAllCheck.isChecked = false
                                        filterAdapter.selectAllFilters(false)
                                        binding.saveFilterBtn.performClick()
                                    }
                                    else -> {
                                    }
                                }
                            }
                        })
            }
        }

        binding.selectAllCheck.setOnCheckedChangeListener { _, isChecked ->
            if (mainActivity!!.isUserInteracting) {
                filterAdapter.selectAllFilters(isChecked)
                if (isChecked)
                    binding.selectAllCheck.text = "Deselect All"
                else
                    binding.selectAllCheck.text = "Select All"
            }
        }
        binding.saveFilterBtn.setOnClickListener {
            val selectedFilters = filterAdapter.getSelectedFilters()
            if (!isAnnouncementFilters) {
                // An empty selection removes the stored calendar filters instead of storing an
                // empty map, and shows no toast; applyFilter then sends whatever AppManager holds.
                if (selectedFilters.isNotEmpty()) {
                    AppManager.instance.selectedCalendarFilters = selectedFilters
                    requireActivity().showToast("Your filters have been saved.", Gravity.TOP, R.drawable.shape_rounded_green)
                } else {
                    AppManager.instance.removeSelectedCalendarFilters()
                }
                applyFilter()
            } else {
                // Same store-or-remove rule under the ANNOUNCEMENT_FILTER key, but the selection
                // is posted to the listener as is, even when empty.
                if (selectedFilters.isNotEmpty()) {
                    AppManager.instance.setSelectedFilters(AppManager.ANNOUNCEMENT_FILTER, selectedFilters)
                } else {
                    AppManager.instance.removeSelectedFilters(AppManager.ANNOUNCEMENT_FILTER)
                }
                mainActivity?.closeFilterDrawer()
                saveAnnouncementFilterListener?.postValue(selectedFilters)
            }
        }
    }

    /**
     * Reads the filters back from AppManager rather than from the adapter, so the values sent and
     * posted are what was stored, or what AppManager returns after removal.
     */
    private fun applyFilter() {
        val selectedCalendarFilters = AppManager.instance.selectedCalendarFilters

        viewModel?.saveCalendarFiltersOnServer(selectedCalendarFilters)

        mainActivity?.closeFilterDrawer()
        // Throws if viewModel is null.
        viewModel?.setFilterBtnListener!!.postValue(selectedCalendarFilters)
    }
}
