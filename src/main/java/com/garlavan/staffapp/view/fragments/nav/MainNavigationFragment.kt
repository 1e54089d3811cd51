/*
 * Runs the navigation drawer header of the main screen: it inflates the header layout, opens a
 * first tab chosen from the selected facility's permissions, and sends drawer taps to
 * MainActivity's fragment switching. Each tab change calls initFragment and setTitle on
 * MainActivity, then selectItem, which resets every drawer row before highlighting one. Logout
 * takes two steps: a tap asks the view model to unregister push notifications, and the
 * unregisterListener observer shows progress and calls AuthManager.logOut once the value is
 * "Success" or "Fail". isPushReceived only stops the default tab if it is set before
 * initDrawerListener runs.
 */
package com.garlavan.staffapp.view.fragments.nav

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.NavHeaderMainBinding
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.model.Facility
import com.garlavan.staffapp.view.activities.community.CommunityListActivity
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.activities.dashboard.MainViewModel
import com.garlavan.staffapp.view.fragments.AppBaseFragment
import com.garlavan.staffapp.view.fragments.announcements.announcementsFragment
import com.garlavan.staffapp.view.fragments.calendar.calendarFragment
import com.garlavan.staffapp.view.fragments.messages.messagesMainFragment

class MainNavigationFragment : AppBaseFragment<MainViewModel>(MainViewModel::class.java),
    View.OnClickListener {

    private lateinit var binding: NavHeaderMainBinding
    /**
     * Read once, when the fragment instance is built. If it is null, setDefaultFragment does
     * nothing: all rows stay visible and none is selected or opened.
     */
    val facility: Facility? = AppManager.instance.getSelectedFacility()
    /**
     * Set by navigateToMessagesFragment so that initDrawerListener skips setDefaultFragment and
     * does not replace the Messages tab opened from a push. Nothing in this class sets it back to
     * false.
     */
    private var isPushReceived = false

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NavHeaderMainBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        // The header text is the selected facility's name, taken from AppManager.
        binding.usernameTxt.text = AppManager.instance.getSelectedFaciltyName()
        initDrawerListener()

        // The value "Logout" (in any case) shows the progress dialog, and any other value,
        // including null or empty, hides it. For example, "Logout" then "Success" shows the
        // dialog, hides it, and then logs out.
        viewModel!!.unregisterListener.observe(viewLifecycleOwner,{
            if (it.isNullOrEmpty() || !it.equals("Logout",true)) {
                hideProgressDialog()
            } else {
                showProgressDialog("Logout", "Logging out please wait...")
            }
                // Both "Success" and "Fail" log out, so a failed unregister still ends the
                // session. This runs after the dialog was hidden in the branch above.
                if (!it.isNullOrEmpty() && (it.equals("Success",true) || it.equals("Fail",true))) {
                    AuthManager.logOut(requireActivity())
                }
        })

    }

    /**
     * Picks the first permitted tab in the order Calendar, Messages, Announcements, and hides the
     * rows the facility may not view. For example, if calendar is denied but messages is allowed,
     * Messages opens and the Announcements row stays visible but unselected. If all three are
     * denied, all three rows are hidden and no fragment is opened.
     */
    fun setDefaultFragment(){
        if(facility != null) {
            if (!facility.canViewCalendar()) {
                binding.navCalendar.visibility = View.GONE
            } else {
                getMainActivity()?.initFragment(calendarFragment)
                getMainActivity()?.setTitle("Calendar")
                selectItem(
                    binding.navCalendar,
                    binding.icCalendar,
                    binding.txtCalendar,
                    R.drawable.ic_calendar_selected
                )

            }

            if (!facility.canViewMessages()) {
                binding.navMessages.visibility = View.GONE
            } else {
                if (!facility.canViewCalendar()){
                    getMainActivity()?.initFragment(messagesMainFragment)
                    getMainActivity()?.setTitle("Messages")
                    selectItem(
                        binding.navMessages,
                        binding.icMessages,
                        binding.txtMessages,
                        R.drawable.ic_message_selected
                    )
                }

            }

            if (!facility.canViewAnnouncements()) {
                binding.navAnnouncements.visibility = View.GONE
            } else {
                if (!facility.canViewCalendar() && !facility.canViewMessages()){
                    getMainActivity()?.initFragment(announcementsFragment)
                    getMainActivity()?.setTitle("Announcements")
                    selectItem(
                        binding.navAnnouncements,
                        binding.icNotification,
                        binding.txtNotification,
                        R.drawable.ic_notification_selected
                    )
                }
            }
        }
    }

    fun navigateToMessagesFragment(bundle: Bundle){
        // The push bundle replaces the arguments of the shared messagesMainFragment instance,
        // which the Messages row tap also reuses.
        messagesMainFragment.arguments = bundle
        isPushReceived = true
       getMainActivity()?.initFragment(messagesMainFragment)
        getMainActivity()?.setTitle("Messages")
        selectItem(
            binding.navMessages,
            binding.icMessages,
            binding.txtMessages,
            R.drawable.ic_message_selected
        )

    }

    /**
     * The default tab is opened before the click listeners are attached.
     */
    private fun initDrawerListener() {
        if (!isPushReceived){
            setDefaultFragment()
        }
        binding.navCalendar.setOnClickListener(this)
        binding.navMessages.setOnClickListener(this)
        binding.navAnnouncements.setOnClickListener(this)
        binding.navSwitchCommunities.setOnClickListener(this)
        binding.navLogout.setOnClickListener(this)
        binding.icClose.setOnClickListener(this)
    }

    /**
     * All five rows first go back to a transparent background, their unselected icon and black
     * text. Then only the given row gets the highlight colour, the selected icon and the primary
     * text colour. The caller must pass an icon and text that belong to row v, or two rows will
     * look partly selected.
     */
    private fun selectItem(
        v: View,
        selectedIcon: ImageView,
        selectedText: TextView,
        selectedResId: Int
    ) {
        binding.navCalendar.setBackgroundColor(Color.TRANSPARENT)
        binding.navMessages.setBackgroundColor(Color.TRANSPARENT)
        binding.navAnnouncements.setBackgroundColor(Color.TRANSPARENT)
        binding.navSwitchCommunities.setBackgroundColor(Color.TRANSPARENT)
        binding.navLogout.setBackgroundColor(Color.TRANSPARENT)

        binding.icCalendar.setImageResource(R.drawable.ic_calendar)
        binding.icMessages.setImageResource(R.drawable.ic_message)
        binding.icNotification.setImageResource(R.drawable.ic_notification)
        binding.icCommunity.setImageResource(R.drawable.ic_switch_community)
        binding.icLogout.setImageResource(R.drawable.ic_logout)


        binding.txtCalendar.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
        binding.txtMessages.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
        binding.txtNotification.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
        binding.txtCommunity.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
        binding.txtLogout.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))

        // Now set the selected item
        v.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.highlight_color))
        selectedIcon.setImageResource(selectedResId)
        selectedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
    }

    override fun onClick(v: View) {
        // Cleared on every tap, including logout and close, before any branch runs.
        getMainActivity()?.isUserInteracting = false
        when (v.id) {
            R.id.nav_announcements -> {
                getMainActivity()?.initFragment(announcementsFragment)
                getMainActivity()?.setTitle("Announcements")
                selectItem(
                    v,
                    binding.icNotification,
                    binding.txtNotification,
                    R.drawable.ic_notification_selected
                )
            }

            R.id.nav_calendar -> {
                getMainActivity()?.initFragment(calendarFragment)
                getMainActivity()?.setTitle("Calendar")
                selectItem(
                    v,
                    binding.icCalendar,
                    binding.txtCalendar,
                    R.drawable.ic_calendar_selected
                )

            }

            // This only starts unregistering. The actual logout happens in the unregisterListener
            // observer set up in init, after the view model reports "Success" or "Fail".
            R.id.nav_logout -> {
                viewModel!!.unRegisterPushNotification()
            }

            R.id.nav_messages -> {
                getMainActivity()?.initFragment(messagesMainFragment)
                getMainActivity()?.setTitle("Messages")
                selectItem(
                    v,
                    binding.icMessages,
                    binding.txtMessages,
                    R.drawable.ic_message_selected
                )
            }

            R.id.nav_switch_communities -> {
                selectItem(
                    v,
                    binding.icCommunity,
                    binding.txtCommunity,
                    R.drawable.ic_switch_community_selected
                )
                // The item is highlighted before CommunityListActivity starts. This screen is
                // finished, so it lets go of the shared tab fragments before the next one takes them.
                startActivity(Intent(requireActivity(), CommunityListActivity::class.java))
                requireActivity().finish()

            }
        }
        // Every tap ends by closing the drawer. icClose has no branch in the when above, so this
        // line is all it does.
        getMainActivity()?.closeMainNavDrawer()
    }

}
