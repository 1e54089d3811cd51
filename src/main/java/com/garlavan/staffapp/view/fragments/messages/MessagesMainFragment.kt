/*
 * Shows the conversations of one resident of the selected facility and opens a message screen when
 * one is tapped. init wires the refresh gesture and the create button, starts observing the view
 * model's network state, then reads the fragment arguments. Arguments for the selected facility
 * load that resident's conversations. Arguments for another facility show a dialog instead. No
 * arguments open resident selection, whose result arrives in onActivityResult and sets
 * selectedResident before a load. Each non-empty conversation list from the network state rebuilds
 * the adapter in bindData, and the search field filters whatever adapter is current.
 */
package com.garlavan.staffapp.view.fragments.messages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.ConversationListAdapter
import com.garlavan.staffapp.databinding.FragmentMainMessagesBinding
import com.garlavan.staffapp.extensions.hideKeyBoard
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Resident
import com.garlavan.staffapp.model.messages.Conversation
import com.garlavan.staffapp.util.Constants
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.activities.messages.openCreateMessageActivity
import com.garlavan.staffapp.view.activities.messages.openResidentSelectActivity
import com.garlavan.staffapp.view.activities.messages.openSelectParticipantActivity
import com.garlavan.staffapp.view.fragments.AppBaseFragment
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class MessagesMainFragment : AppBaseFragment<MessageMainViewModel>(
    MessageMainViewModel::class.java
), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing field for binding. It is non-null only between createBindingView and onDestroyView,
     * so binding throws outside that window.
     */
    private var _binding: FragmentMainMessagesBinding? = null

    private val binding: FragmentMainMessagesBinding
        get() = _binding!!

    /**
     * Resident whose conversations are shown. Its id drives every reload, and it is handed to the
     * message and participant screens. It stays null until set from arguments or from a selection
     * result.
     */
    private var selectedResident: Resident? = null

    private var adapter: ConversationListAdapter? = null

    /**
     * Both the resident selection screen and the message screen are started with this code, so
     * onActivityResult treats results from either the same way.
     */
    private val residentSelectCode = 10

    /**
     * Copied from the arguments in handleBundleData. Ids are kept as strings and converted to Long
     * where compared.
     */
    private var residentId: String? = null
    private var residentName: String? = null
    private var conversationId: String? = null
    private var messageId: String? = null

    private var facilityId: String? = null
    private var facilityName: String? = null

    /**
     * Assigned in onCreateOptionsMenu, which also attaches the search expand listener that reads
     * it.
     */
    private lateinit var filterMenuItem: MenuItem

    override fun createBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun init(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The empty view shows until the network state delivers a non-empty conversation list.
        toggleEmptyView(true)
        observerNetworkData()

        // A null selected facility makes the comparison false, so the button is hidden.
        if (AppManager.instance.getSelectedFacility()?.canSendMessages() == true) {
            binding.createMessageBtn.visibility = View.VISIBLE
        } else {
            binding.createMessageBtn.visibility = View.GONE
        }

        binding.createMessageBtn.setOnClickListener { onCreateConversationClicked() }
        handleBundleData()
    }

    private fun handleBundleData() {
        // The code takes three paths: arguments naming the selected facility, arguments naming
        // another facility, or no arguments at all.
        if (arguments != null) {
            requireArguments().run {
                if (containsKey("conversationId")) {
                    conversationId = getString("conversationId")
                }
                if (containsKey("facilityId")) {
                    facilityId = getString("facilityId")
                }
                if (containsKey("residentId")) {
                    residentId = getString("residentId")
                }
                if (containsKey("residentName")) {
                    residentName = getString("residentName")
                }
                if (containsKey("contentId")) {
                    messageId = getString("contentId")
                }
                if (containsKey("facilityName")) {
                    facilityName = getString("facilityName")
                }
            }
            // A missing id becomes -1L. For the resident id, -1L means nothing is preloaded.
            val resId = if (residentId == null) -1L else residentId!!.toLong()
            val facId = if (facilityId == null) -1L else facilityId!!.toLong()
            if (facId == AppManager.instance.selectedFacilityId) {
                if (resId != -1L) {
                    // The resident of the arguments is the one a tapped conversation opens with.
                    selectedResident = Resident(id = resId, isChecked = false, fullName = residentName)
                    // The accumulated conversations are cleared first, so only this resident's
                    // list is shown. The request is posted 500 ms later on the recycler view.
                    binding.itemsRecyclerView.postDelayed({
                        viewModel!!.allConversations.clear()
                        viewModel!!.getConversationsOfSelectedResident(resId, 0)
                    }, 500)
                }

            } else {
                // Clearing the arguments keeps bindData from opening a conversation later. If
                // facilityName is null or empty, the dialog reads "another facility". Any dialog
                // action opens the main navigation drawer.
                arguments = null
                toggleEmptyView(true)
                if (facilityName.isNullOrEmpty()) {
                    facilityName = "another facility"
                }


                binding.root.postDelayed({
                    DialogUtils.showErrorDialog(
                        requireContext(),
                        "Message",
                        "message received in ${facilityName} from $residentName resident",
                        object : DialogListener {
                            override fun onDialogAction(action: DialogAction) {
                                getMainActivity()?.openMainNavDrawer()
                            }
                        }
                    )
                }, 400)

            }
        } else {
            // With no arguments the user must pick a resident. The list loads only after
            // onActivityResult.
            selectedResident = null
            openResidentSelectActivity(this, residentSelectCode)
        }
    }

    private fun observerNetworkData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched without a view.
        viewModel!!.networkStateData.observe(viewLifecycleOwner) { networkState: NetworkState ->
            if (networkState is ApiCallState) {
                if (networkState.loading) {
                    // loadingMsg must be non-null whenever loading is true.
                    showProgressDialog("", networkState.loadingMsg!!)
                } else {
                    binding.swipeRefreshLayout.isRefreshing = false
                    hideProgressDialog()
                }

                // An error without data shows the empty view. An empty list, or data that is not
                // an ArrayList, leaves the current view unchanged.
                if (networkState.error != null && networkState.data === null) {
                    toggleEmptyView(true)
                } else {
                    if (networkState.data is ArrayList<*>) {
                        try {
                            val list = networkState.data as ArrayList<Conversation>
                            if (list.isNotEmpty()) {
                                toggleEmptyView(false)
                                bindData(list)
                            }
                        } catch (e: Exception) {
                            Log.e("Messages", e.toString())
                        }
                    }
                }
            }
        }
    }

    private fun bindData(conversationList: ArrayList<Conversation>) {
        // Each emission builds a new layout manager and adapter rather than updating the existing
        // ones.
        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.itemsRecyclerView.layoutManager = layoutManager
        // The adapter being replaced stops reporting, so it is not kept by its observer.
        adapter?.emptyViewOB?.removeObservers(viewLifecycleOwner)
        val currentUser = AppManager.instance.getCurrentUser()
        // The name comes from selectedResident first, then the argument name, then an empty
        // string.
        val assignedResidentName = if (selectedResident != null) {
            selectedResident!!.name
        } else {
            residentName.orEmpty()
        }
        // Requires a current user. Its id is passed to the adapter along with the list and the
        // name.
        adapter = ConversationListAdapter(
            conversationList,
            assignedResidentName,
            currentUser!!.id
        ) { conversation ->
            onItemClickListener(conversation)
        }
        binding.itemsRecyclerView.adapter = adapter

        // The adapter reports its own empty state, for example after a search filter matches
        // nothing, and the fragment mirrors it.
        adapter!!.emptyViewOB.observe(viewLifecycleOwner) { visible ->
            toggleEmptyView(visible)
        }

        // This opens a conversation directly from the arguments. It applies only while the
        // arguments are still present, the message id is set and not "-1", and a conversation id
        // is given. For example, conversationId "42" opens the entry whose id is 42, while an id
        // absent from the list does nothing.
        if (arguments != null && messageId != null && messageId != "-1" && !conversationId.isNullOrEmpty()) {
            val id = conversationId!!.toLong()
            val found = conversationList.firstOrNull { it.id == id }
            if (found != null) {
                val residentId = if (this.residentId == null || this.residentId == "-1") {
                    -1L
                } else {
                    this.residentId!!.toLong()
                }
                selectedResident = Resident(id = residentId, isChecked = false, fullName = residentName)
                onItemClickListener(found)
            }
        }

        //Reset all params
        arguments = null
    }

    /**
     * Requires selectedResident to be non-null. The load calls in this fragment each start only
     * after it is set, and bindData sets it just before a direct open.
     */
    internal fun onItemClickListener(conversation: Conversation) {
        requireActivity().hideKeyBoard()
        openCreateMessageActivity(
            this, conversation, selectedResident!!, residentSelectCode
        )
    }

    /**
     * Does nothing while no resident is selected.
     */
    private fun onCreateConversationClicked() {
        selectedResident?.let {
            openSelectParticipantActivity(requireActivity(), it)
        }
    }

    private fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.itemsRecyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.itemsRecyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
    }

    override fun onRefresh() {
        // The swipe spinner stops at once, and the progress dialog from the network state shows
        // the reload instead. Without a selected resident nothing is reloaded.
        binding.swipeRefreshLayout.isRefreshing = false
        selectedResident?.let {
            viewModel!!.getConversationsOfSelectedResident(it.id, 0)
        }
    }

    private val querySearchListener: SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the default handling. Filtering happens on every
            // text change instead.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                applySearch(newText)
                return true
            }
        }

    private fun applySearch(query: String) {
        // Ignored while no list has been bound yet.
        adapter?.filter?.filter(query)
    }

    private val searchMenuExpandListener = object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
            //hiding filter icon when search is clicked
            if (filterMenuItem.isVisible) filterMenuItem.isVisible = false
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
            //showing filter icon when search is collapsed
            if (!filterMenuItem.isVisible) filterMenuItem.isVisible = true
            return true
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // An OK result from either screen reloads the resident. The resident is replaced only when
        // the extra is present, otherwise the previous one is reloaded. Any other result leaves
        // the view as is unless no resident was ever chosen.
        if (requestCode == residentSelectCode && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra(Constants.SELECTED_RESIDENT)) {
                selectedResident = data.getParcelableExtra(Constants.SELECTED_RESIDENT)
            }

            selectedResident?.let {
                viewModel!!.getConversationsOfSelectedResident(it.id, 0)
            }
        } else if (selectedResident == null) {
            toggleEmptyView(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.messages, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)

        val searchMenuItem = menu.findItem(R.id.action_search)
        // The search menu item's action view is cast to the AppCompat SearchView.
        val searchView = searchMenuItem.actionView as SearchView
        searchView.queryHint = "Search Recipients"
        searchView.setOnQueryTextListener(querySearchListener)
        searchMenuItem.setOnActionExpandListener(searchMenuExpandListener)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_filter -> {
                // Reopens resident selection. The choice returns through onActivityResult with the
                // same request code.
                openResidentSelectActivity(this, residentSelectCode)
            }
        }

        return super.onOptionsItemSelected(item)
    }

}

/**
 * Created on first access, after which every reader of this top-level property gets the same
 * fragment instance.
 */
val messagesMainFragment: MessagesMainFragment by lazy {
    MessagesMainFragment()
}
