/*
 * Shows a list of announcements loaded through a view model, refreshed by swipe and extended page
 * by page when the user scrolls to the bottom. Every network result comes through one observer of
 * the view model's network state. That observer toggles the progress dialog, shows errors and
 * passes loaded items to the adapter, while isPaginatedCall tells it whether a result adds a page
 * or replaces the list. Filter choices come back through saveAnnouncementFilterBtn; they rebuild
 * the list from view-model data and update a count badge on the menu's filter action. Saving an
 * image goes through a confirm dialog, a storage permission request and FileUtils, and the URL is
 * kept in a field so a granted permission can resume the download.
 */
package com.garlavan.staffapp.view.fragments.announcements

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.AnnouncementsListAdapter
import com.garlavan.staffapp.databinding.FragmentAnnouncementsBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.announcement.AnnouncementData
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.garlavan.staffapp.repository.listener.AnnouncementsClickListener
import com.garlavan.staffapp.util.AnnouncementListingType
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.util.FileUtils
import com.garlavan.staffapp.view.activities.announcement.openAnnouncementImage
import com.garlavan.staffapp.view.activities.announcement.openCreateAnnouncementActivity
import com.garlavan.staffapp.view.fragments.AppBaseFragment
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

/**
 * Views are reached only through binding, so any callback that touches a view must run while the
 * view exists.
 */
class AnnouncementsMainFragment : AppBaseFragment<AnnouncementViewModel>(AnnouncementViewModel::class.java),
    SwipeRefreshLayout.OnRefreshListener {
    private var _binding: FragmentAnnouncementsBinding? = null
    /**
     * Valid only between createBindingView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set in setupAnnouncementList, which init calls before any observer that writes to the
     * adapter is registered.
     */
    private lateinit var announcementAdapter: AnnouncementsListAdapter
    /**
     * True from the moment the scroll listener asks for another page until a state arrives with
     * loading false. While it is true, results are appended, failures leave the empty text hidden
     * and applyFilter skips its toast.
     */
    private var isPaginatedCall = false
    /**
     * Maps filter category names to id lists, and null or empty means no filtering. Only the key
     * names and the key count are read in this class.
     */
    private var selectedFilters: HashMap<String, ArrayList<Long>>? = null
    /**
     * Request codes that route results back into onActivityResult and onRequestPermissionsResult.
     */
    private val createAnnouncementCode = 111
    private val storagePermissionCode = 112
    /**
     * Image the user last asked to save, kept so onRequestPermissionsResult can start the download
     * once write access is granted.
     */
    private var announcementImageURL: String? = null
    /**
     * Found in the options menu's action view, so it stays null until the menu is created and
     * setupBadgeOnFilter does nothing before then.
     */
    private var filterBadgeText: TextView? = null
    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAnnouncementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        _binding = null
        super.onDestroyView()
    }

    private fun observeLoadAnnouncements() {
        // One state can carry loading, error and data together, and each part is handled in turn
        // rather than as exclusive cases.
        val observer = Observer { state: NetworkState? ->
            if (state is ApiCallState) {
                // The swipe spinner is stopped on every state, because loading progress is shown
                // by the progress dialog instead.
                binding.swipeRefreshLayout.isRefreshing = false
                if (state.loading) {
                    showProgressDialog(
                        "",
                        if (state.loadingMsg.isNullOrEmpty()) "Loading..." else state.loadingMsg
                    )
                } else hideProgressDialog()
                if (!state.error.isNullOrEmpty()) {
                    showToast(requireActivity(), state.error)
                    onLoadAnnouncementFails()
                }
                // A list payload holds the loaded items, while a String payload is shown as a
                // message in a red toast at the top.
                if (state.data is ArrayList<*>) {
                    onLoadAnnouncementsSuccess(state.data as ArrayList<ICalendarEvent>)
                }
                if (state.data is String) {
                    showToast(requireActivity(), state.data, Gravity.TOP, R.drawable.shape_rounded_red)
                }
                // A finished call ends its page, so later results replace the list again.
                if (!state.loading) isPaginatedCall = false
            }
        }
        // Observing on viewLifecycleOwner ties the subscription to the view, so a recreated view
        // subscribes once more instead of stacking observers.
        viewModel!!.getNetworkStateData().observe(viewLifecycleOwner, observer)
    }

    override fun init(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        setupAnnouncementList()
        observeLoadAnnouncements()
        // Filters are read back from AppManager, so a recreated fragment starts with the selection
        // made earlier.
        selectedFilters = AppManager.getInstance().getSelectedFilters(AppManager.ANNOUNCEMENT_FILTER)

        // A load starts only when the view model holds no announcements, so coming back to this
        // screen reuses the data the view model kept.
        if (viewModel!!.allAnnouncements.isEmpty()) {
            onRefresh()
        }
        observerFilters()
        val authorization = AppManager.getInstance().getSelectedFacility()?.authorization
        if (authorization != null) {
            // On Booleans, or is a logical or without short-circuit, so either right shows the add
            // button.
            val canCreate = authorization.canManageSocial or
                    authorization.canManageFamilyAnnouncements
            if (canCreate) {
                binding.addAnnouncementBtn.visibility = View.VISIBLE
            } else {
                binding.addAnnouncementBtn.visibility = View.GONE
            }
        } else {
            binding.addAnnouncementBtn.visibility = View.GONE
        }
        // The request code lets onActivityResult reload the list after a successful create.
        binding.addAnnouncementBtn.setOnClickListener { openCreateAnnouncementActivity(this, createAnnouncementCode) }
    }

    private fun setupAnnouncementList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        announcementAdapter = AnnouncementsListAdapter()
        binding.recyclerView.adapter = announcementAdapter

        // Pagination check, for example with 5 rows on screen and a first visible position of 15
        // in 20 items: 5 + 15 >= 20, so the next page is requested. The totalItemCount > 1 guard
        // skips lists of zero or one item.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //check for scroll down
                if (dy > 0) {
                    if (viewModel!!.canLoadMore) {
                        val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).childCount
                        val totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                        val pastVisibleItems = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            //End of list
                            if (totalItemCount > 1) {
                                isPaginatedCall = true
                                viewModel!!.loadAnnouncements(isPaginatedCall)
                            }
                        }
                    }
                }
            }
        })

        announcementAdapter.setAnnouncementListener(object : AnnouncementsClickListener {
            override fun onImageDownload(announcementURL: String, fileName: String?, image: ImageView) {
                // Stored before the dialog opens so a permission prompt raised later can still
                // find the URL.
                announcementImageURL = announcementURL
                showDownloadImageDialog(announcementURL)
            }

            override fun onImageClick(announcementURL: String, image: ImageView) {
                openAnnouncementImage(requireActivity(), announcementURL, image)
            }

            override fun onExpandClick(isExpanded: Boolean, position: Int) {
                // Posting defers the scroll until after the adapter's layout pass, and it scrolls
                // only when isExpanded is false, bringing that row back into view.
                binding.recyclerView.post {
                    if (!isExpanded) {
                        binding.recyclerView.scrollToPosition(position)
                    }
                }

            }

            override fun onDeleteClick(announcement: AnnouncementData) {
                onDeleteAnnouncement(announcement)
            }


        })

        // A true value goes through onLoadAnnouncementFails, so the empty text appears only
        // outside a paginated load.
        announcementAdapter.emptyViewOB.observe(viewLifecycleOwner) { isShow: Boolean ->
            if (isShow) {
                onLoadAnnouncementFails()
            } else {
                binding.emptyTxt.visibility = View.GONE
            }
        }


    }

    private fun onLoadAnnouncementsSuccess(items: ArrayList<ICalendarEvent>) {
        // With active filters the fetched items are not used directly; applyFilter rebuilds the
        // list from the view model's stored data. A whole list is the stored one too, so a view
        // made again shows every window loaded, not just the last one handed to it.
        if (selectedFilters.isNullOrEmpty()) {
            announcementAdapter.setItems(if (isPaginatedCall) items else viewModel!!.allAnnouncementsData, isPaginatedCall)
        } else {
            applyFilter()
        }

    }

    /**
     * During a paginated call a failure keeps the rows already shown and shows no empty text.
     */
    private fun onLoadAnnouncementFails() {
        if (!isPaginatedCall) {
            binding.emptyTxt.visibility = View.VISIBLE
        }
    }

    /**
     * A non-empty selection replaces the filters and rebuilds the list. An empty one clears the
     * filters only if some were active, so saving an empty selection twice changes nothing the
     * second time. Both paths post the scroll to the top so it runs after the adapter updates.
     */
    private fun observerFilters() {
        viewModel!!.saveAnnouncementFilterBtn.observe(
            viewLifecycleOwner, Observer { selectedFilterList ->
                if (!selectedFilterList.isEmpty()) {
                    selectedFilters = selectedFilterList
                    applyFilter()
                    binding.recyclerView.post{
                        binding.recyclerView.scrollToPosition(0)
                    }


                } else if (!selectedFilters.isNullOrEmpty()) {
                    selectedFilters!!.clear()
                    selectedFilters = null
                    val items: ArrayList<ICalendarEvent> = viewModel!!.allAnnouncementsData
                    announcementAdapter.setItems(items, false)
                    binding.recyclerView.post{
                        binding.recyclerView.scrollToPosition(0)
                    }
                    // selectedFilters is null by now, so the delayed call hides the badge.
                    binding.root.postDelayed({
                        setupBadgeOnFilter()
                    }, 200)
                }
            }

        )
    }

    /**
     * Called by swipe, by init and after a create. Resetting the paging flag makes the result
     * replace the list rather than append to it.
     */
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        isPaginatedCall = false
        viewModel!!.loadAnnouncements(false)
    }

    /**
     * Callers reach this only with non-null filters. With exactly one key the list becomes the
     * view model's list for that category; the literal names are matched, and any other key leaves
     * the adapter unchanged. With two or more keys, for example both categories, the whole stored
     * list is shown.
     */
    private fun applyFilter() {
        if (selectedFilters!!.size < 2) {
            for (item in selectedFilters!!.keys) {
                when (item) {
                    "Family Engagement" -> {
                        announcementAdapter.setItems(
                            viewModel!!.getFilterList(
                                AnnouncementListingType.FE_ANNOUNCEMENT
                            ), false
                        )
                    }
                    "Community Engagement" -> {
                        announcementAdapter.setItems(
                            viewModel!!.getFilterList(
                                AnnouncementListingType.CE_ANNOUNCEMENT
                            ), false
                        )
                    }

                }
            }
        } else {
            announcementAdapter.setItems(viewModel!!.allAnnouncementsData, false)
        }
        // The toast appears when filters are saved and on each full reload while filters are
        // active, but never for a page added by scrolling.
        if(!isPaginatedCall) showToast(
            requireActivity(),
            "Your filters have been saved.", Gravity.TOP, R.drawable.shape_rounded_green
        )
        // Delayed by 300 ms, while the clear path in observerFilters uses 200 ms; both end with
        // the badge matching selectedFilters.
        binding.root.postDelayed({
            setupBadgeOnFilter()
        }, 300)
    }


    private fun onDeleteAnnouncement(announcementData: AnnouncementData) {
        // The delete request starts only on the confirm action, and its outcome arrives through
        // the network state observer.
        DialogUtils.showDialog(
            requireContext(), "Brightpath", "Are you sure you want to delete this Announcement? It will be deleted for everyone in the facility.",
            "DELETE", "CANCEL",
            object : DialogListener {
                override fun onDialogAction(action: DialogAction) {
                    when (action) {
                        DialogAction.SUCCESS -> {
                            viewModel!!.deleteAnnouncement(announcementData)
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the create screen returning RESULT_OK triggers a reload; cancelled creates leave
        // the list as it is.
        if (requestCode == createAnnouncementCode && resultCode == RESULT_OK) {
            onRefresh()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the write permission's result is checked, found by name since the fragment library
        // hands the permissions back in its own order; the outcome for the read permission is ignored.
        val write = permissions.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (requestCode == storagePermissionCode && write >= 0 &&
            grantResults[write] == PackageManager.PERMISSION_GRANTED
        ) {
            if (announcementImageURL != null) downloadFile(announcementImageURL!!)
        }
    }

    /**
     * Returns true only if write access is already granted. Otherwise it requests both storage
     * permissions and returns false, and the download resumes from onRequestPermissionsResult.
     */
    private fun checkPermissions(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                storagePermissionCode
            )
            return false
        }
        return true
    }

    private fun showDownloadImageDialog(announcementURL: String) {
        DialogUtils.showDialog(
            requireContext(), "Brightpath", "Do you want to save this image? It will be saved in your phone's gallery",
            "SAVE", "CANCEL",
            object : DialogListener {
                override fun onDialogAction(action: DialogAction) {
                    when (action) {
                        DialogAction.SUCCESS -> {
                            downloadFile(announcementURL)
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    private fun downloadFile(announcementURL: String) {
        if (checkPermissions()) {
            // Completion is reported through the main activity's onFileCompleteListener.
            FileUtils.downloadFileFromURL(requireActivity(), announcementURL, "", getMainActivity()!!.onFileCompleteListener)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter, menu)
        val item = menu.findItem(R.id.action_filter)
        // A custom action view takes over the item's click, so its clicks are routed by hand to
        // onOptionsItemSelected.
        val actionView = item.actionView
        filterBadgeText = actionView.findViewById<TextView>(R.id.cart_badge)
        actionView.setOnClickListener { onOptionsItemSelected(item) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                // The drawer is given the view model's listener, whose saves come back through
                // saveAnnouncementFilterBtn into observerFilters.
                getMainActivity()?.openAnnouncementFilterDrawer(viewModel!!.saveAnnouncementFilterListener)
                true
            }
            else -> super.onOptionsItemSelected(item)

        }
    }

    /**
     * The badge shows the number of selected categories, for example 2 when both keys are present,
     * and is hidden when there are none.
     */
    private fun setupBadgeOnFilter() {
        filterBadgeText?.let {
            if (selectedFilters.isNullOrEmpty()) {
                    it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = selectedFilters!!.size.toString()
            }
        }

    }

}

/**
 * Created on first access, after which every access returns that same fragment instance.
 */
val announcementsFragment: AnnouncementsMainFragment by lazy {
    AnnouncementsMainFragment()
}
