/*
 * Shows a calendar event held by CalendarDetailViewModel, and when the event has present or absent
 * attendance it adds Details, Present and Absent tabs that swap fragments into one container. The
 * toolbar's right button changes meaning with the selected tab: on Details it opens an edit or
 * delete choice dialog, and on the attendance tabs it asks that fragment to save. Delete choices
 * go to the view model, whose network state drives a progress dialog and error toasts. On success
 * it returns RESULT_OK and finishes, and a successful result from the edit screen closes this
 * screen the same way.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityMainAttendanceBinding
import com.garlavan.staffapp.databinding.AttendanceTabBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.util.SingleChoiceDialogListener
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.fragments.attendance.PresentFragment
import com.garlavan.staffapp.view.fragments.calendar.CalendarDetailFragment
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState
import com.google.android.material.tabs.TabLayout

class EventDetailActivity : AppBaseActivity<ActivityMainAttendanceBinding, CalendarDetailViewModel>(CalendarDetailViewModel::class.java) {
    companion object {
        /**
         * This request code is passed to openEditEventActivity and matched again in
         * onActivityResult.
         */
        const val EDIT_EVENT_REQUEST_CODE = 11
    }

    /**
     * Fragments are created once and reused across tab switches; the absent list is a second
     * PresentFragment instance that learns its role through setTabPosition(2).
     */
    private val calendarDetailFragment = CalendarDetailFragment()
    private val presentFragment = PresentFragment()
    private val absentFragment = PresentFragment()

    private lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout

    private lateinit var presentTabBinding: AttendanceTabBinding
    private lateinit var absentTabBinding: AttendanceTabBinding

    override fun getLayoutResId() = R.layout.activity_main_attendance

    /**
     * The order matters here: toolbar and tabLayout must be assigned before initToolbar and
     * setupTabs read them, and the details fragment is shown first whether or not tabs appear.
     */
    override fun init(savedInstanceState: Bundle?) {
        toolbar = binding.toolbar.toolbar
        tabLayout = binding.tabsLayout
        initToolbar()
        setupTabs()
        replaceFragment(calendarDetailFragment)
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        binding.toolbar.toolbarTitle.text = "Event Details"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The Edit button is shown only when a facility is selected and that facility allows
        // calendar edit and delete; having no selected facility also hides it.
        AppManager.instance.getSelectedFacility()?.let {
            if (it.canEditDeleteCalendar()) {
                binding.toolbar.rightButton.visibility = View.VISIBLE
                binding.toolbar.rightButton.text = "Edit"
            } else {
                binding.toolbar.rightButton.visibility = View.GONE
            }
        } ?: run {
            binding.toolbar.rightButton.visibility = View.GONE
        }

        // When the tabs are hidden only the details view exists, so the button means edit. Tab
        // positions 0 to 2 follow the order in which setupTabs adds the tabs.
        binding.toolbar.rightButton.setOnClickListener {
            if (tabLayout.isVisible) {
                when (tabLayout.selectedTabPosition) {
                    0 -> showEditDialog()
                    1 -> presentFragment.onSaveAttendancePressed()
                    2 -> absentFragment.onSaveAttendancePressed()
                }
            } else {
                showEditDialog()
            }
        }

        binding.toolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupTabs() {
        var presentCount = 0
        var absentCount = 0
        // Both counts stay 0 when the event or its attendance list is null or empty, which hides
        // the tab bar below.
        viewModel!!.event?.eventAttendances?.let { attendances ->
            if (attendances.isNotEmpty()) {
                presentCount = attendances.count { it.checkPresent() }
                absentCount = attendances.count { it.checkAbsent() }
            }
        }

        // For example, 3 present and 0 absent gives 3 > 0, so all three tabs are built, while 0
        // and 0 hides the tab bar.
        if (presentCount + absentCount > 0) {
            tabLayout.isVisible = true
            val titles = arrayOf("Details", "Present", "Absent")
            val inflater = LayoutInflater.from(this)
            for (i in 0..2) {
                val tabBinding = AttendanceTabBinding.inflate(inflater)
                tabBinding.titleTxt.text = titles[i]
                val tab = tabLayout.newTab()
                tab.customView = tabBinding.root

                // The Details tab starts fully opaque with no count. The attendance tabs start
                // dimmed at 0.5 and keep their bindings so their counts can change later.
                when (i) {
                    0 -> {
                        tab.customView!!.alpha = 1.0f
                        tabBinding.countTxt.isVisible = false
                    }
                    1 -> {
                        presentTabBinding = tabBinding
                        tab.customView!!.alpha = 0.5f
                        tabBinding.countTxt.text = presentCount.toString()
                    }
                    2 -> {
                        absentTabBinding = tabBinding
                        tab.customView!!.alpha = 0.5f
                        tabBinding.countTxt.text = absentCount.toString()
                    }
                }

                tabLayout.addTab(tab)
                handleTabChange()
                // Both tab counts follow LiveData exposed by presentFragment, replacing the
                // initial counts whenever those values change.
                presentFragment.presentCount.observe(this) {
                    presentTabBinding.countTxt.text = it.toString()
                }

                presentFragment.absentCount.observe(this) {
                    absentTabBinding.countTxt.text = it.toString()
                }
            }
        } else {
            tabLayout.isVisible = false
        }
    }

    /**
     * The selected tab becomes fully opaque and the unselected one is dimmed. Selecting a tab also
     * switches the button label and the fragment in the container, and reselecting does nothing.
     */
    private fun handleTabChange() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.alpha = 0.5f
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.alpha = 1.0f
                when (tab.position) {
                    0 -> {
                        binding.toolbar.rightButton.text = "Edit"
                        replaceFragment(calendarDetailFragment)
                    }
                    1 -> {
                        binding.toolbar.rightButton.text = "Save"
                        presentFragment.setTabPosition(1)
                        replaceFragment(presentFragment)
                    }
                    2 -> {
                        binding.toolbar.rightButton.text = "Save"
                        absentFragment.setTabPosition(2)
                        replaceFragment(absentFragment)
                    }
                }
            }
        })
    }

    /**
     * Each call replaces whatever fragment is in the shared container and commits at once.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.tabs_container_fragment, fragment)
        fragmentTransaction.commit()
    }

    private fun showEditDialog() {
        val event = viewModel!!.event!!
        // An event counts as recurring only when it has a recurrence pattern and its
        // fkParentEventId is null or 0; such events get instance and series options.
        val isRecurring = event.rawRecPattern != null && (event.fkParentEventId == null || event.fkParentEventId == 0L)
        val items = if (isRecurring) {
            arrayOf("Edit Instance", "Edit Series", "Delete this instance", "Delete future events")
        } else {
            // Non-recurring events lose the delete option once attendance is recorded. That means
            // either a non-empty attendance list with a positive total, or a positive
            // iBulkAttendance. For example, an empty list with iBulkAttendance 5 offers only "Edit
            // event".
            val hasAttendances = event.eventAttendances != null && event.eventAttendances!!.isNotEmpty()
            val hasAttendanceTotal = event.getAttendanceTotalCount() > 0
            if (hasAttendances && hasAttendanceTotal || event.iBulkAttendance != null && event.iBulkAttendance!!.toInt() > 0) {
                arrayOf("Edit event")
            } else {
                arrayOf("Edit event", "Delete this event")
            }
        }

        // The choice is matched by label text, so these labels must stay identical to the when
        // branches. The edit flag is false only for "Edit Series", and deleteEvent gets false only
        // for "Delete future events".
        DialogUtils.showSingleChoiceDialog(this, items, -1, object : SingleChoiceDialogListener {
            override fun onItemSelected(item: String, position: Int) {
                when (item) {
                    "Edit Series" -> openEditEventActivity(this@EventDetailActivity,false, EDIT_EVENT_REQUEST_CODE)
                    "Edit Instance", "Edit event" -> openEditEventActivity(this@EventDetailActivity,true, EDIT_EVENT_REQUEST_CODE)
                    "Delete this event", "Delete this instance" -> viewModel!!.deleteEvent(true)
                    "Delete future events" -> viewModel!!.deleteEvent(false)
                }
            }
        })
    }

    /**
     * loadingMsg is force-unwrapped whenever loading is true, so loading states must carry a
     * message. Any state with data is treated as a finished deletion and produces a toast,
     * RESULT_OK and finish.
     */
    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if (state.loading) {
                showProgressDialog("", state.loadingMsg!!)
            } else {
                hideProgressDialog()
            }

            state.error?.let { msg -> showToast(this, msg) }
            state.data?.let {
                showToast(this, "Your event was successfully deleted", Gravity.TOP, R.drawable.shape_rounded_red)
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the edit screen closes this one; a cancelled edit leaves
        // the details open.
        if (requestCode == EDIT_EVENT_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
}

/**
 * The activity is started for a result so the calling fragment learns of an edit or deletion
 * through RESULT_OK; the Intent carries no extras.
 */
fun openEventDetailActivity(context: Fragment, requestCode: Int) {
    context.startActivityForResult(Intent(context.context, EventDetailActivity::class.java), requestCode)
}
