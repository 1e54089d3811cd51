/*
 * Runs the dashboard screen. It is a drawer layout with a navigation fragment in the start drawer,
 * a calendar filter fragment in the end drawer, and one container whose content fragment is
 * swapped. init() finds the toolbar views and both drawer fragments, then reads the launch intent.
 * onNewIntent passes later intents through the same reader, which can send a "family_chats"
 * notification straight to the messages screen. Fragments call the public helpers to switch
 * content, open or close drawers and reach toolbar views, and a back press closes drawers before
 * it leaves the screen or asks to exit.
 */
package com.garlavan.staffapp.view.activities.dashboard

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityMainBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.fcm.FCMMessagingService
import com.garlavan.staffapp.fcm.LogEventManager
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.util.FileUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.fragments.calendar.CalendarHomeFragment
import com.garlavan.staffapp.view.fragments.filters.CalendarFilterFragment
import com.garlavan.staffapp.view.fragments.nav.MainNavigationFragment
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState
import java.util.ArrayList
import java.util.HashMap

class MainActivity : AppBaseActivity<ActivityMainBinding, BaseViewModel>(null) {

    /**
     * Becomes true on the first touch or key event and is never set back to false in this class.
     */
    var isUserInteracting: Boolean = false
    /**
     * Holds the class name of the fragment last given to initFragment. Because it starts empty,
     * the first call always replaces, and onBackPressed compares it with the calendar home class.
     */
    private var selectedFragment = ""
    private lateinit var mDrawer: DrawerLayout
    private lateinit var filterDrawer: CalendarFilterFragment
    private lateinit var toolbar: Toolbar
    private lateinit var titleText: TextView
    private lateinit var titleContainer: View
    private lateinit var rightButton: TextView
    private lateinit var calendarArrow: ImageView
    private lateinit var drawerToggle: ActionBarDrawerToggle

    private lateinit var mainNavigationFragment: MainNavigationFragment
    /**
     * A later intent without the "notification_type" key keeps the previous value, because only
     * keys that are present overwrite the fields.
     */
    private var whichFragmentLaunchOnResume: String? = null
    /**
     * Parsed from a string extra with toLong, so a non-numeric value throws NumberFormatException.
     */
    private var facilityId: Long? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun observerNetworkState(state: NetworkState) {
    }

    /**
     * Handles extras when the running activity is launched again, for example from a notification.
     * setIntent is not called, so `intent` still returns the first launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getInfoFromIntent(intent)
    }

    private fun getInfoFromIntent(intent: Intent?) {
        intent?.let {
            it.extras?.let { bundle ->
                if (bundle.containsKey("notification_type")) {
                    whichFragmentLaunchOnResume = bundle.getString("notification_type")
                }
                if (bundle.containsKey("facilityId")) {
                    bundle.getString("facilityId")?.let {facility ->
                       facilityId = facility.toLong()
                    }
                }
                // The navigation fragment is only available once init() has run
                if (::mainNavigationFragment.isInitialized) {
                    // Only this notification type navigates at once, and the whole bundle is
                    // handed to the navigation fragment.
                    if (whichFragmentLaunchOnResume != null && whichFragmentLaunchOnResume == "family_chats") {
                        mainNavigationFragment.navigateToMessagesFragment(bundle)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears shown notifications each time the screen comes to the foreground, not only on
        // first launch.
        FCMMessagingService.cancelAllNotifications(this)
    }

    /**
     * Order matters: the toolbar must be the support action bar before the toggle is built with
     * it, and the intent is read last because navigation needs mainNavigationFragment.
     */
    override fun init(savedInstanceState: Bundle?) {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        titleText = toolbar.findViewById(R.id.toolbar_title)
        titleContainer = toolbar.findViewById(R.id.tool_bar_title_container)
        rightButton = toolbar.findViewById(R.id.rightButton)
        calendarArrow = toolbar.findViewById(R.id.image_view_arrow)

        mDrawer = binding.drawerLayout
        // These casts throw if either id is missing from the layout or holds another fragment
        // type.
        mainNavigationFragment = supportFragmentManager.findFragmentById(R.id.main_nav_view) as MainNavigationFragment
        filterDrawer = supportFragmentManager.findFragmentById(R.id.filter_drawer) as CalendarFilterFragment

        drawerToggle = setupDrawerToggle()
        drawerToggle.isDrawerIndicatorEnabled = true

        // Sync the toggle indicator with the current drawer state.
        drawerToggle.syncState();
        // Registering the toggle as a listener lets its indicator follow the drawer as it slides.
        mDrawer.addDrawerListener(drawerToggle)

        // Set after the toggle so that tapping the icon only opens the start drawer, even when it
        // is already open.
        toolbar.setNavigationOnClickListener {
            openMainNavDrawer()
        }

        LogEventManager.logEvent("MainView")

        getInfoFromIntent(intent)

    }

    private fun setupDrawerToggle(): ActionBarDrawerToggle {
        return ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
    }

    /**
     * Fragments are compared by class name only. Passing a second CalendarHomeFragment while one
     * is shown does nothing, even if the new instance differs. commit() schedules the swap rather
     * than running it at once.
     */
    fun initFragment(fragment: Fragment) {
        val clazz = fragment::class.java.name
        if (selectedFragment != clazz) {
            selectedFragment = clazz
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment, fragment, clazz)
            transaction.commit()
        }
    }

    fun openMainNavDrawer() {
        mDrawer.openDrawer(GravityCompat.START)
    }

    /**
     * closeDrawers closes both drawers, so this also shuts the filter drawer.
     */
    fun closeMainNavDrawer() {
        mDrawer.closeDrawers()
    }

    fun openFilterDrawer() {
        // Refreshes the filter fragment before the end drawer slides in.
        filterDrawer.bindData()
        mDrawer.openDrawer(GravityCompat.END)
    }

    /**
     * The listener must be set before bindData(true) so the announcement mode of the filter can
     * report its selection through it.
     */
    fun openAnnouncementFilterDrawer(listener: MutableLiveData<HashMap<String, ArrayList<Long>>>) {
        filterDrawer.setAnnouncementListener(listener)
        filterDrawer.bindData(true)
        mDrawer.openDrawer(GravityCompat.END)
    }

    fun closeFilterDrawer() {
        mDrawer.closeDrawers()
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun getDropDownArrow() = calendarArrow

    fun getTitleBar() = titleContainer

    fun getToolbarRightButton() = rightButton

    /**
     * Priority order: close the start drawer, then the end drawer, then return to the default
     * fragment if calendar home is not showing. Only on calendar home does the exit prompt appear.
     */
    override fun onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawers()
        } else if (mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawers()
        } else if (selectedFragment != CalendarHomeFragment::class.java.name) {
            mainNavigationFragment.setDefaultFragment()
        } else {
            // Only SUCCESS finishes the activity, and any other action leaves the app open.
            DialogUtils.showDialog(this, "Exit", "Are you sure you want to close this app?", "Yes", "No", object : DialogListener {
                override fun onDialogAction(action: DialogAction) {
                    when (action) {
                        DialogAction.SUCCESS -> {
                            finish()
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        isUserInteracting = true;
    }

    /**
     * Completion broadcasts are matched against FileUtils.lastDownloadId, and a broadcast without
     * the extra reads as -1. On a match, the receiver unregisters itself and clears the shared
     * flag, so a later download needs it registered again.
     */
    val onFileCompleteListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (FileUtils.lastDownloadId == downloadID) {
                showToast(this@MainActivity, "File Saved.")
                this@MainActivity.unregisterReceiver(this)
                FileUtils.isBroadCastRegistered = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is shared, so the receiver may not be registered with this context.
        // unregisterReceiver then throws IllegalArgumentException, which is caught here.
        if (FileUtils.isBroadCastRegistered) {
            try {
                this@MainActivity.unregisterReceiver(onFileCompleteListener)
            } catch (e: IllegalArgumentException) {
                Log.e("OnCompleteBroadcast", "Broadcast not registered")
            }
        }
    }
}

/**
 * Starts the main screen as the only activity of a new task, passing on the extras (e.g. those of
 * a notification) for MainActivity to read. The calling activity is finished.
 */
fun openMainActivity(activity: Activity, extras: Bundle?) {
    val intent = Intent(activity, MainActivity::class.java)
    extras?.let { intent.putExtras(it) }
    // CLEAR_TASK only takes effect together with NEW_TASK. Together they remove every activity in
    // the task before MainActivity starts.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    activity.startActivity(intent)
    activity.finish()
}
