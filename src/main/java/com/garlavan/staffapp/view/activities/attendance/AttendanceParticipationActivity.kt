/*
 * Hosts a single attendance fragment where participation is marked, and wires the toolbar, search
 * box and Save action to it. Search text goes to the fragment's search method, and Save goes to
 * its onSaveAttendancePressed. The outcome comes back through observerNetworkState: a loading
 * state shows or hides the progress dialog, an error alone is toasted, and String data counts as
 * success. On success the activity returns RESULT_OK and closes. The attendees being edited are
 * handed over through the AppManager singleton by openAttendanceParticipationActivity, and
 * onDestroy clears them again.
 */
package com.garlavan.staffapp.view.activities.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityMainAttendanceBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.EventAttendance
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.fragments.attendance.AllAttendanceViewModel
import com.garlavan.staffapp.view.fragments.attendance.AttendanceMarkedFragment
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class AttendanceParticipationActivity : AppBaseActivity<ActivityMainAttendanceBinding, AllAttendanceViewModel>(AllAttendanceViewModel::class.java) {

    /**
     * Created once with the activity; this same instance is attached, searched and asked to save,
     * so all three calls reach the fragment on screen.
     */
    private val participationFragment: AttendanceMarkedFragment = AttendanceMarkedFragment()
    private lateinit var mSearchItem: MenuItem
    private lateinit var searchView: SearchView
    private lateinit var nextBtnMenuItem: MenuItem
    private lateinit var nextBtn: TextView

    override fun init(savedInstanceState: Bundle?) {
        initToolbarData()
        replaceFragment(participationFragment)
    }

    /**
     * Prepare toolbar
     */
    private fun initToolbarData() {
        setSupportActionBar(binding.toolbar.toolbar)
        // Only one fragment is shown here, so the tab strip is hidden.
        binding.tabsLayout.visibility = View.GONE
        binding.toolbar.toolbarTitle.text = "Participation"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.rightButton.visibility = View.GONE
        binding.toolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun observerNetworkState(state: NetworkState) {
        when (state) {
            is ApiCallState -> {
                //dialog
                if (state.loading) {
                    // A loading state must carry loadingMsg, since the !! throws if it is null.
                    showProgressDialog("", state.loadingMsg!!)
                } else {
                    hideProgressDialog()
                }
                //toast
                if (state.error != null && state.data == null) {
                    showToast(this@AttendanceParticipationActivity, state.error)
                } else if (state.data is String) {
                    showToast(
                            this@AttendanceParticipationActivity,
                            state.data,
                            gravity = Gravity.TOP,
                            background = R.drawable.shape_rounded_green
                    )
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            else -> {

            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main_attendance
    }

    /**
     * Helper fun, replaces the content container with the given fragment, tagged by its class name
     * @param fragment
     */
    private fun replaceFragment(fragment: Fragment) {
        // The class name is used only as the fragment tag; no addToBackStack call is made, so Back
        // leaves the activity rather than popping the fragment.
        val backStateName = fragment.javaClass.name
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(R.id.tabs_container_fragment, fragment, backStateName)
        ft.commit()
    }

    override fun onDestroy() {
        // Clears the attendees set by openAttendanceParticipationActivity so they do not outlive
        // this screen.
        AppManager.getInstance().selectedEventAttendees = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_attendance, menu)
        val mFilterItem: MenuItem = menu.findItem(R.id.action_filter)
        mFilterItem.isVisible = false
        mSearchItem = menu.findItem(R.id.action_search)
        // The cast requires that action_search in menu_attendance declares a SearchView as its
        // action view.
        searchView = mSearchItem.actionView as SearchView
        searchView.queryHint = "Search for Participants"
        searchView.setOnQueryTextListener(querySearchListener)
        mSearchItem.setOnActionExpandListener(searchMenuExpandListener)

        nextBtnMenuItem = menu.findItem(R.id.action_next)
        val view = nextBtnMenuItem.actionView!!
        nextBtn = view.findViewById(R.id.rightButton)
        nextBtn.text = "Save"
        nextBtn.isEnabled = true
        nextBtn.alpha = 1.0f
        view.setOnClickListener { onOptionsItemSelected(nextBtnMenuItem) } //forwarding event
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.itemId
        if (itemId == R.id.action_next) {
            // Save is handled by the fragment; its result arrives later through
            // observerNetworkState.
            participationFragment.onSaveAttendancePressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private val querySearchListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(query: String): Boolean {
            // Fires on every keystroke, including an empty query when the box is cleared, so the
            // fragment's list follows the text live.
            participationFragment.search(query)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false leaves submit to SearchView's default handling; filtering already
            // happened on change.
            return false
        }
    }

    private val searchMenuExpandListener: MenuItem.OnActionExpandListener = object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
            // Save is hidden while the search box is expanded, and the collapse handler below
            // shows it again. Returning true lets the expand go ahead.
            if (nextBtnMenuItem.isVisible) {
                nextBtnMenuItem.isVisible = false
            }
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
            if (!nextBtnMenuItem.isVisible) { // show the next button again
                nextBtnMenuItem.isVisible = true
            }
            return true
        }
    }

}

/**
 * The attendees travel through AppManager rather than Intent extras, so they must be set before
 * the activity starts. The result comes back to the caller under requestCode.
 */
fun openAttendanceParticipationActivity(context: Activity, selectedAttendees: ArrayList<EventAttendance>, requestCode: Int) {
    AppManager.getInstance().selectedEventAttendees = selectedAttendees
    context.startActivityForResult(Intent(context, AttendanceParticipationActivity::class.java), requestCode)
}
