/*
 * Shows one conversation's reply thread for a resident and sends text and media into it. init
 * reads the "SELECTED_CHAT" and "SELECTED_RESIDENT" extras and asks MessageMainViewModel for the
 * replies; observerNetworkState binds any returned list to the thread. The composer is first
 * enabled or disabled by the facility's message permission, then disabled if any participant is
 * inactive. Attachments run from the camera or a picker to onActivityResult, then into
 * ImageUtils.selectedImages, then to ImagesPreviewActivity, whose "SELECTED_IMAGES" result is
 * posted. A chat with id -1 is posted as a new message with its participant list, and any other id
 * as a reply.
 */
package com.garlavan.staffapp.view.activities.messages

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.ChatThreadAdapter
import com.garlavan.staffapp.adapters.SimpleParticipantAdapter
import com.garlavan.staffapp.databinding.ActivityMessageBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Resident
import com.garlavan.staffapp.model.User
import com.garlavan.staffapp.model.announcement.AnnouncementData
import com.garlavan.staffapp.model.messages.ChatParticipant
import com.garlavan.staffapp.model.messages.ChatReply
import com.garlavan.staffapp.model.messages.Conversation
import com.garlavan.staffapp.model.upload.ImageInfo
import com.garlavan.staffapp.repository.listener.AnnouncementsClickListener
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.util.FileUtils
import com.garlavan.staffapp.util.ImageUtils
import com.garlavan.staffapp.util.SingleChoiceDialogListener
import com.garlavan.staffapp.util.VideoUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.activities.openVideoPlayerActivity
import com.garlavan.staffapp.view.activities.announcement.openAnnouncementImage
import com.garlavan.staffapp.view.fragments.messages.MessageMainViewModel
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState
import java.io.File

class MessageActivity : AppBaseActivity<ActivityMessageBinding, MessageMainViewModel>(MessageMainViewModel::class.java) {

    /**
     * Set in onCreateOptionsMenu; showRecipientsView reads it, so toggling the participant panel
     * before the menu exists throws UninitializedPropertyAccessException.
     */
    private lateinit var mSearchItem: MenuItem
    /**
     * An id of -1 marks a conversation not yet created on the server; bindRepliesData replaces it
     * with the server's id.
     */
    private var selectedChat: Conversation? = null
    private var selectedResident: Resident? = null
    private var chatAdapter: ChatThreadAdapter? = null
    /**
     * True while the participant panel is open; back then closes the panel instead of leaving.
     */
    private var isParticipantsShown = false
    /**
     * Media returned by the preview screen, posted by sendMediaMessages.
     */
    private var selectedImages: java.util.ArrayList<ImageInfo>? = null
    /**
     * True when any participant has isActive false; blocks sending and attachments.
     */
    private var isInactiveUser = false

    override fun getLayoutResId(): Int = R.layout.activity_message

    companion object {
        /**
         * Request code for ImagesPreviewActivity, matched in onActivityResult.
         */
        const val IMAGE_PREVIEW_CODE = 222
    }

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        handleMessagePermissions()
        setParticipantsClickListener()
        // Without the chat extra no title, participant list or replies are set up.
        if (intent != null && intent.hasExtra("SELECTED_CHAT")) {
            selectedChat = intent.getParcelableExtra("SELECTED_CHAT")
            if (intent.hasExtra("SELECTED_RESIDENT")){
                selectedResident = intent.getParcelableExtra("SELECTED_RESIDENT")
            }
            setToolbarTitle()
            if(selectedChat != null && selectedResident != null){
                // Replies load only when both extras are present; unRead must be non-null here.
                viewModel!!.getConversationsReplies(selectedResident!!.id, selectedChat!!.id, selectedChat!!.unRead!!)
            }
            initRecipientsView()
        }
        // Must run after initRecipientsView, which sets isInactiveUser. An inactive participant
        // turns off the composer that handleMessagePermissions may have turned on.
        handleBottomView()
    }

    private fun setParticipantsClickListener() {
        // The tag holds the panel state: "collapse" means closed, so the first tap opens it.
        binding.rightButton.tag = "collapse"
        binding.rightButton.setOnClickListener { v ->
            val expand = v.tag == null || v.tag != "expand"
            showRecipientsView(expand)
        }
    }

    private fun handleMessagePermissions() {
        // A null facility counts as no permission to send.
        val facility = AppManager.getInstance().getSelectedFacility()

        if(facility != null && facility.canSendMessages()) {
            binding.llComposer.addAttachmentBtn.isEnabled = true
            binding.llComposer.sendMsgTxt.isEnabled = true
            binding.llComposer.sendMsgBtn.isEnabled = true
        } else {
            binding.llComposer.addAttachmentBtn.isEnabled = false
            binding.llComposer.sendMsgTxt.isEnabled = false
            binding.llComposer.sendMsgBtn.isEnabled = false
        }
    }

    private fun setToolbarTitle(){
        if(selectedChat != null){
            binding.toolbarTitle.text = selectedChat!!.chatTitle
            val listParticipants = selectedChat!!.participants
            // For example, 3 participants show "3 people"; one or none hide the line.
            val participantCount = if (listParticipants.isNullOrEmpty()) 0 else listParticipants.size

            if(participantCount > 1){
                binding.toolbarDescription.visibility = View.VISIBLE
                binding.toolbarDescription.text = "$participantCount people"
            }else{
                binding.toolbarDescription.visibility = View.GONE
            }
        }else{
            binding.toolbarTitle.text = "Messages"
            binding.toolbarDescription.visibility = View.GONE
        }

        if(selectedResident != null){
            binding.residentTxt.text = "Resident: ${selectedResident!!.name}"
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Empty placeholder; setParticipantsClickListener runs after this in init and replaces it.
        binding.rightButton.setOnClickListener {}
        binding.toolbar.setNavigationOnClickListener { v: View? -> onBackPressed() }
    }

    override fun onBackPressed() {
        if (isParticipantsShown) {
            showRecipientsView(false)
        } else {
            // Every exit through back returns RESULT_OK, so a caller that started this for a
            // result can refresh.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun bindRepliesData(data: List<ChatReply>) {
        // A new conversation (id -1) takes the id the server gave it, so later sends reply to it.
        data.firstOrNull()?.conversationId?.let { selectedChat?.id = it }
        // Each reply list builds a fresh adapter, so a later response replaces the whole thread
        // and drops any active search filter.
        binding.listViewMessages.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val firstUnreadMessage = viewModel!!.firstUnreadMessage
        chatAdapter = ChatThreadAdapter(data, firstUnreadMessage)
        binding.listViewMessages.adapter = chatAdapter

        // Scrolls to the first unread reply, or to the last reply when none is unread; for
        // example, 10 replies with none unread gives position 9. It is posted so that it runs
        // after the new adapter is laid out.
        val unReadIndex = if (viewModel!!.firstUnreadIndex != -1) viewModel!!.firstUnreadIndex else data.size - 1
        binding.listViewMessages.post { binding.listViewMessages.scrollToPosition(unReadIndex) }

        chatAdapter!!.setImageListener(object : AnnouncementsClickListener {
            override fun onDeleteClick(announcement: AnnouncementData) {}
            override fun onExpandClick(isExpanded: Boolean, adapterPosition: Int) {}
            override fun onImageClick(announcementURL: String, image: ImageView) {
                // ".mp4" or ".mov" anywhere in the URL counts as a video, not only at the end.
                if(announcementURL.contains(".mp4") || announcementURL.contains(".mov")){
                    openVideoPlayerActivity(this@MessageActivity, announcementURL)
                }else{
                    openAnnouncementImage(this@MessageActivity, announcementURL, image)
                }
            }
            override fun onImageDownload(announcementURL: String, fileName: String?, image: ImageView) {
                showDownloadImageDialog(announcementURL, fileName)
            }
        })
    }

    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if(state.loading) {
                // loadingMsg must be non-null whenever loading is true.
                showProgressDialog("", state.loadingMsg!!, true)
            }else{
                hideProgressDialog()
            }
            // An error shows a toast only when no data came with it.
            if(state.error != null && state.data == null) {
                showToast(this, state.error)
            }else if(state.data != null && state.data is List<*>) {
                bindRepliesData(state.data as List<ChatReply>)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home, menu)
        val menuItemFilter = menu.findItem(R.id.action_filter)
        // The filter action is hidden here; only search is used, and it filters the thread.
        menuItemFilter.isVisible = false
        mSearchItem = menu.findItem(R.id.action_search)
        val searchView = mSearchItem.actionView as SearchView
        searchView.queryHint = getString(R.string.action_search_messages)
        searchView.setOnQueryTextListener(querySearchListener)

        return true
    }

    private fun applySearch(filterText: String?) {
        // Does nothing until the first reply list has created chatAdapter.
        if (chatAdapter != null) chatAdapter!!.getFilter().filter(filterText)
    }

    private val querySearchListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String?): Boolean {
            // Returning false leaves submit to SearchView; filtering already follows each
            // keystroke.
            return false
        }
        override fun onQueryTextChange(s: String): Boolean {
            applySearch(s)
            return true
        }
    }

    private fun showRecipientsView(showView: Boolean) {
        // Does nothing for a chat without participants, so the tag and icon keep their state.
        if(selectedChat != null){
            val selectedParticipants = selectedChat!!.participants
            if(!selectedParticipants.isNullOrEmpty()){
                // Search is hidden while the panel is open, because it filters the thread and not
                // the panel.
                mSearchItem.setVisible(!showView)
                if (showView) {
                    isParticipantsShown = true
                    binding.rightButton.tag = "expand"
                    binding.rightButton.setBackgroundResource(R.drawable.ic_collapse)
                    binding.participantView.visibility = View.VISIBLE
                } else {
                    isParticipantsShown = false
                    binding.rightButton.tag = "collapse"
                    binding.rightButton.setBackgroundResource(R.drawable.ic_expand)
                    binding.participantView.visibility = View.GONE
                }
            }
        }
    }

    private fun initRecipientsView() {
        if(selectedChat != null){
            val selectedParticipants = selectedChat!!.participants
            if(!selectedParticipants.isNullOrEmpty()){
                // Every participant's isActive must be non-null.
                val inActiveUsers = selectedParticipants.filter { !it.isActive!! }
                isInactiveUser = inActiveUsers.isNotEmpty()
                binding.participantTxt.text = "${selectedParticipants.size} Participants"
                // A signed-in current user is required here.
                val currentUser: User = AppManager.getInstance().getCurrentUser()!!
                // The current user is listed first, followed by the others
                val currentParticipant = selectedParticipants.firstOrNull { it.id == currentUser.id }
                val otherParticipants = selectedParticipants.filter { it.id != currentUser.id}
                val selectedChatParticipants = ArrayList<ChatParticipant>()
                if(currentParticipant != null){
                    // For example, [A, me, B] becomes [me, A, B]; if the current user is not
                    // listed, only the others are shown.
                    selectedChatParticipants.add(0, currentParticipant)
                }
                selectedChatParticipants.addAll(otherParticipants)

                val participantAdapter = SimpleParticipantAdapter(selectedChatParticipants)
                binding.participantsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.participantsList.setAdapter(participantAdapter)
            }
        }
    }

    private fun handleBottomView(){
        // This only disables; enabling is left to handleMessagePermissions, which ran earlier in
        // init.
        if(isInactiveUser){
            binding.llComposer.sendMsgTxt.isEnabled = false
            binding.llComposer.sendMsgBtn.isEnabled = false
            binding.llComposer.addAttachmentBtn.isEnabled = false
        }
        binding.llComposer.sendMsgTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Passes the box's full length, not the changed count, so the icon shows whether
                // any text remains.
                onTextChanged(binding.llComposer.sendMsgTxt.length())
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.llComposer.sendMsgBtn.setOnClickListener {
            if(!isInactiveUser){
                sendMessageClicked()
            }
        }
        binding.llComposer.addAttachmentBtn.setOnClickListener {
            if(!isInactiveUser){
                onAttachmentClicked()
            }
        }
    }

    private fun onAttachmentClicked(){
        showPictureDialog()
    }

    private fun onTextChanged(count: Int) {
        if (count >= 1) {
            binding.llComposer.sendMsgBtn.setImageResource(R.drawable.ic_send_selected)
        } else {
            binding.llComposer.sendMsgBtn.setImageResource(R.drawable.ic_send)
        }
    }

    /**
     * Empty text is never sent, and the box is cleared before posting. selectedResident must be
     * set, or the !! throws.
     */
    private fun sendMessageClicked(){
        val message = binding.llComposer.sendMsgTxt.text.toString()
        // On a new chat (id -1) the first message creates the conversation with its participants;
        // once bindRepliesData stores the server id, later sends go out as replies.
        if(selectedChat != null && selectedChat!!.id == -1L){
            val participants = selectedChat!!.participants
            if(!participants.isNullOrEmpty() && message.isNotEmpty()){
                binding.llComposer.sendMsgTxt.setText("")
                viewModel!!.postNewMessage(selectedResident!!.id, message, selectedChat!!.participants!!, null)
            }
        }else{
            if(message.isNotEmpty()){
                binding.llComposer.sendMsgTxt.setText("")
                viewModel!!.postChatReply(selectedResident!!.id, selectedChat!!.id, message, null)
            }
        }
    }

    /**
     * Same split as sendMessageClicked, with empty text and the previewed media; does nothing when
     * no media came back.
     */
    private fun sendMediaMessages(){
        if (!selectedImages.isNullOrEmpty()){
            if(selectedChat != null && selectedChat!!.id == -1L){
                val participants = selectedChat!!.participants
                if(!participants.isNullOrEmpty()){
                    viewModel!!.postNewMessage(selectedResident!!.id, "", selectedChat!!.participants!!, selectedImages)
                }
            } else{
                viewModel!!.postChatReply(selectedResident!!.id, selectedChat!!.id, "", selectedImages)
            }
        }
    }

    private fun showPictureDialog() {
        val pictureDialogItems = arrayOf(
                "Take Photo",
                "Take Video",
                "Choose Images From Library",
                "Choose Video From Library"
        )
        DialogUtils.showSingleChoiceDialog(this, pictureDialogItems, -1, object : SingleChoiceDialogListener {
            override fun onItemSelected(item: String, which: Int) {
                // Option 3 picks a library video with request code 3, the literal onActivityResult
                // matches for that case.
                when (which) {
                    0 -> ImageUtils.openCamera(this@MessageActivity, ImageUtils.REQUEST_TAKE_PHOTO)
                    1 -> ImageUtils.openVideoCamera(this@MessageActivity, ImageUtils.REQUEST_TAKE_VIDEO)
                    2 -> ImageUtils.launchImagePicker(this@MessageActivity, 1, false, null)
                    3 -> ImageUtils.chooseVideoFromLibrary(this@MessageActivity, 3)
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each permission code retries its own action when granted; other codes are ignored,
        // including 12 from downloadFile, so a save must be tapped again once storage access is
        // granted.
        when (requestCode) {
            ImageUtils.CAMERA_PERMISSION_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageUtils.openCamera(this, ImageUtils.REQUEST_TAKE_PHOTO)
            } else {
                // After a denial, a false rationale result means the user chose not to be asked
                // again, so only Settings can grant it; the check needs API 23.
                if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale(permissions[0]!!)) {
                    showPermissionsSettingsDialog()
                }
            }
            ImageUtils.VIDEO_PERMISSION_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This code resumes the library video picker.
                ImageUtils.chooseVideoFromLibrary(this, 3)
            } else {
                if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale(permissions[0]!!)) {
                    showPermissionsSettingsDialog()
                }
            }
            ImageUtils.VIDEO_CAMERA_PERMISSION_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageUtils.openVideoCamera(this, ImageUtils.REQUEST_TAKE_VIDEO)
            } else {
                if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale(permissions[0]!!)) {
                    showPermissionsSettingsDialog()
                }
            }
            else -> {
            }
        }
    }

    /**
     * With cancel turned off and only a SETTINGS button, this dialog is left only through
     * SETTINGS, which opens this app's details page by its package URI.
     */
    private fun showPermissionsSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@MessageActivity)
        builder.setTitle("Change Permissions in Settings")
        builder
                .setMessage("Click SETTINGS to Manually Set Permissions.")
                .setCancelable(false)
                .setPositiveButton("SETTINGS", DialogInterface.OnClickListener { dialog, which ->
                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val packageUri: Uri = Uri.fromParts("package", this@MessageActivity.getPackageName(), null)
                    intent.setData(packageUri)
                    // The result under code 1000 reaches the catch-all branch of onActivityResult.
                    startActivityForResult(intent, 1000)
                })

        val alert: AlertDialog = builder.create()
        alert.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A library video's path is resolved from its content URI; unsupported formats get a
            // dialog asking for an mp4 or mov file.
            3 -> if (resultCode == RESULT_OK && data != null) {
                val selectedVideoUri = data.data
                if (selectedVideoUri != null) {
                    val selectedVideoPath = ImageUtils.getRealVideoPathFromGallery(this, selectedVideoUri)
                    if (VideoUtils.isVideoFileSupported(selectedVideoPath)) handleVideoResult(selectedVideoPath)
                    else DialogUtils.showDialog(this, "Staff App", "Please select a mp4 or mov video file.", "OK", "CANCEL", null)
                }
            }
            ImageUtils.REQUEST_TAKE_VIDEO -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A camera video is read from ImageUtils.currentPhotoFile; the result intent's
                    // data is not used.
                    val selectedVideoPath = ImageUtils.currentPhotoFile
                    if (selectedVideoPath != null) handleVideoResult(selectedVideoPath)
                }
            }
            IMAGE_PREVIEW_CODE -> if (resultCode == RESULT_OK && data != null) {
                if (data.hasExtra("SELECTED_IMAGES")) {
                    // Media from the preview, captions included, is posted at once.
                    selectedImages = data.getParcelableArrayListExtra("SELECTED_IMAGES")
                    sendMediaMessages()
                }
            }
            else -> {
                // Every other request code goes to ImageUtils.handleImageResult, and the preview
                // opens only if ImageUtils.selectedImages then has items.
                ImageUtils.handleImageResult(this, requestCode, resultCode, data)
                if (!ImageUtils.selectedImages.isNullOrEmpty()) openImagesPreviewActivity(this, IMAGE_PREVIEW_CODE)
            }
        }
    }

    private fun handleVideoResult(selectedVideoPath: File?) {
        if(selectedVideoPath != null){
            VideoUtils.getVideoDetails(selectedVideoPath, object : VideoUtils.VideoListener{

                override fun getVideoDetails(bitmap: Bitmap?, width: Int?, height: Int?, isVideoSizeOk: Boolean) {
                    // When the video is too large, FileUtils.deleteVideoFile is called and the
                    // dialog is posted to the main looper, so it shows on the UI thread whichever
                    // thread calls back.
                    if(!isVideoSizeOk){
                        FileUtils.deleteVideoFile()
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            DialogUtils.showDialog(this@MessageActivity, "Staff App", "Video size is greater than 64 mb, please choose another video", "OK", "CANCEL", null)
                        }
                    }else{
                        // The shared list is emptied and holds only this item, typed "video", so
                        // the preview screen shows just this video.
                        val thumb = ImageInfo(null, bitmap, selectedVideoPath, null, "video", width, height)
                        if(ImageUtils.selectedImages == null){
                            ImageUtils.selectedImages = ArrayList()
                        }else{
                            (ImageUtils.selectedImages)!!.clear()
                        }
                        (ImageUtils.selectedImages)!!.add(thumb)
                        if(!ImageUtils.selectedImages.isNullOrEmpty()) openImagesPreviewActivity(this@MessageActivity, IMAGE_PREVIEW_CODE)
                    }
                }
            })
        }
    }

    private fun showDownloadImageDialog(announcementURL: String, fileName: String?) {
        var confirmMsg =  "Do you want to save this image? it will be saved in your phone's gallery"
        // The confirmation text is chosen by the same extension check used for playback.
        if(announcementURL.contains(".mp4") || announcementURL.contains(".mov")){
            confirmMsg = "Do you want to save this video file? it will be saved in your phone's download folder"
        }
        DialogUtils.showDialog(this, "Staff App", confirmMsg, "SAVE", "CANCEL", object : DialogListener {
            override fun onDialogAction(action: DialogAction) {
                when (action) {
                    // Only SAVE starts the download; every other action does nothing.
                    DialogAction.SUCCESS -> downloadFile(announcementURL, fileName)
                    else -> {}
                }
            }
        })
    }

    private fun downloadFile(fileURL: String, fileName: String?) {
        // Without storage permission this only requests it, with code 12, and returns.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 12)
            return
        } else
            FileUtils.downloadFileFromURL(this, fileURL, fileName, onFileCompleteListener)
    }

    /**
     * Reacts only to the download whose EXTRA_DOWNLOAD_ID, read as -1 if absent, equals
     * FileUtils.lastDownloadId. On a match it unregisters itself and clears
     * FileUtils.isBroadCastRegistered, so onDestroy does not unregister it again.
     */
    private val onFileCompleteListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val downloadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (FileUtils.lastDownloadId == downloadId) {
                showToast(this@MessageActivity, "File Saved.")
                unregisterReceiver(this)
                FileUtils.isBroadCastRegistered = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException for a receiver not registered with
        // this context; that case is only logged.
        if (FileUtils.isBroadCastRegistered) {
            try {
                unregisterReceiver(onFileCompleteListener)
            } catch (e: IllegalArgumentException) {
                Log.e("OnCompleteBroadcast", "Broadcast not registered")
            }
        }
    }
}

/**
 * Starts the thread without waiting for a result.
 */
fun openCreateMessageActivity(context: Context, chat: Conversation, resident: Resident) {
    val intent = Intent(context, MessageActivity::class.java)
    intent.putExtra("SELECTED_CHAT", chat)
    intent.putExtra("SELECTED_RESIDENT", resident)
    context.startActivity(intent)
}

/**
 * The fragment receives RESULT_OK under requestCode whenever back leaves the thread.
 */
fun openCreateMessageActivity(frag: Fragment, chat: Conversation, resident: Resident, requestCode: Int) {
    val intent = Intent(frag.context, MessageActivity::class.java)
    intent.putExtra("SELECTED_CHAT", chat)
    intent.putExtra("SELECTED_RESIDENT", resident)
    frag.startActivityForResult(intent, requestCode)
}
