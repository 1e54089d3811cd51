/*
 * Screen for creating a calendar event or editing an existing one, opened through the two launcher
 * functions. All form state lives in the event request model held by AppManager. In edit mode,
 * `init` copies the selected event into that model, `bindData` fills the form from it, and picker
 * screens opened for result write their choices back through the `bind*` helpers in
 * `onActivityResult`. Two Calendar fields hold the start and end. The date and time pickers update
 * them and the view model's LiveData, whose observers copy the times into the model. Post checks
 * the required fields and copies the text inputs into the model. It then creates the event,
 * updates one instance or updates a series, depending on the INSTANCE_EDIT extra.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityCreateNewEventBinding
import com.garlavan.staffapp.extensions.hideKeyBoard
import com.garlavan.staffapp.extensions.markRequiredInRed
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Coordinator
import com.garlavan.staffapp.model.Dimensions
import com.garlavan.staffapp.model.calendar.CEventRequestModel
import com.garlavan.staffapp.model.calendar.EventAttendance
import com.garlavan.staffapp.model.calendar.EventDepartment
import com.garlavan.staffapp.model.calendar.EventDimension
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.model.calendar.EventServiceLevel
import com.garlavan.staffapp.model.calendar.RawRecPattern
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.util.TimeUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.activities.coordinators.openEventCoordinateActivity
import com.garlavan.staffapp.view.activities.dow.openDimensionsActivity
import com.garlavan.staffapp.view.activities.location.openEventLocationActivity
import com.garlavan.staffapp.view.activities.residents.openAddEventAttendeesActivity
import com.garlavan.staffapp.view.custom.EventRecurrenceDialog
import com.garlavan.staffapp.view.custom.showDatePickerDialog
import com.garlavan.staffapp.view.custom.showTimePickerDialog
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState
import java.util.Calendar

/**
 * Create mode: no INSTANCE_EDIT extra is added, so `instanceEditMode` stays -1. The result comes
 * back to the fragment's `onActivityResult` under `requestCode`.
 */
fun openCreateNewEventActivity(context: Fragment, requestCode: Int) {
    context.startActivityForResult(
        Intent(
            context.context,
            CreateNewEventActivity::class.java
        )
        , requestCode
    )

}

fun openEditEventActivity(context: Activity, isInstanceEdit: Boolean, requestCode: Int) {
    // Clears any leftover event request, and the pickers' checked items with it, as the create
    // path does, so the edit form holds this event's choices alone.
    AppManager.instance.destroyEventRequestModel()
    val intent = Intent(
        context,
        CreateNewEventActivity::class.java
    )
    // 1 means edit only this occurrence and 0 means edit the whole series. `init` copies this
    // value into `instanceEditMode`.
    intent.putExtra("INSTANCE_EDIT", if (isInstanceEdit) 1 else 0)
    context.startActivityForResult(
        intent
        , requestCode
    )

}


class CreateNewEventActivity :
    AppBaseActivity<ActivityCreateNewEventBinding, CreateNewEventViewModel>
        (CreateNewEventViewModel::class.java) {
    /**
     * Request codes for the picker screens, matched in `onActivityResult` to decide which
     * selection came back.
     */
    companion object {
        const val recurrenceActivityRequestCode = 1
        const val locationActivityRequestCode = 2
        const val departmentActivityRequestCode = 3
        const val serviceLevelActivityRequestCode = 4
        const val coordinateActivityRequestCode = 5
        const val attendeesActivityRequestCode = 6
        const val dimensionsActivityRequestCode = 7
    }

    /**
     * Taken when the activity is constructed. Every form change is written into this shared object
     * rather than local fields, and `onBackPressed` clears it.
     */
    private val eventRequestModel = AppManager.instance.getEventRequestModel()
    /**
     * -1 means create, 0 means series edit and 1 means instance edit. It drives the toolbar title,
     * the recurrence row and which request `postEventClicked` sends.
     */
    private var instanceEditMode: Int = -1
    /**
     * Both start at the current moment. `bindEventTimeData` replaces them with the model's times
     * or rounds them to whole hours.
     */
    private val calendarStart = Calendar.getInstance()
    private val calendarEnd = Calendar.getInstance()

    override fun getLayoutResId(): Int {
        return R.layout.activity_create_new_event
    }

    /**
     * A loading state must carry a `loadingMsg`, because the `!!` throws without one. Any error is
     * shown as a toast. Only a finished state whose data is a `CEventRequestModel` closes the
     * screen with RESULT_OK; other data is ignored.
     */
    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if (state.loading) {
                showProgressDialog("", state.loadingMsg!!)
            } else {
                hideProgressDialog()
            }
            state.error?.let { err ->
                showToast(this, err)
            }
            state.data?.let { data ->
                if (data is CEventRequestModel) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Read before `initToolbar`, because the title depends on the mode.
        intent?.let {
            if (it.hasExtra("INSTANCE_EDIT")) {
                instanceEditMode = it.getIntExtra("INSTANCE_EDIT", -1)
            }
        }

        initToolbar()
        binding.nameET.markRequiredInRed()
        binding.meetingET.markRequiredInRed()
        binding.departmentET.markRequiredInRed()
        binding.serviceET.markRequiredInRed()

        // Both edit modes copy the selected event into the shared model before `bindData` reads
        // from it. Reversing these steps would bind an empty form.
        if (instanceEditMode > -1) {
            val currentEvent = AppManager.instance.getSelectedEvent()
            if (currentEvent != null) {
                eventRequestModel.setEventDetailsData(currentEvent)
            }
        }
        bindData()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar.toolbar)
        if (instanceEditMode == -1) {
            // create new event
            binding.toolBar.toolbarTitle.text = getString(R.string.create_event)
        } else {
            // edit existing event
            binding.toolBar.toolbarTitle.text = "Edit Event"
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val drawable = getDrawable(R.drawable.ic_close)
        drawable?.setTint(Color.WHITE)
        binding.toolBar.toolbar.navigationIcon = drawable
        binding.toolBar.rightButton.visibility = View.VISIBLE
        binding.toolBar.rightButton.text = "Post"
        binding.toolBar.rightButton.setOnClickListener {
            postEventClicked()
        }
        binding.toolBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Checks run in order and only the first failure is shown. A picker field passes if either its
     * label has text or the model holds a value for it. Returns true only when no message was set.
     */
    private fun verifyRequiredFields(): Boolean {
        var errorMessage = ""
        if (binding.nameET.text.toString().isEmpty()) {
            errorMessage = "Sorry, you must enter title."
        } else if (binding.meetingET.text.isNullOrEmpty()
            && eventRequestModel.location == null
        ) {
            errorMessage = "Sorry, you must select a meeting place."
        } else if (binding.serviceET.text.isNullOrEmpty()
            && eventRequestModel.eventServiceLevels == null
        ) {
            errorMessage = "Sorry, you must select at least one service level."
        } else if (binding.departmentET.text.isNullOrEmpty() &&
            eventRequestModel.eventDepartments == null
        ) {
            errorMessage = "Sorry, you must select at least one department."
        }
        if (errorMessage.isNotEmpty())
            DialogUtils.showErrorDialog(this, errorMessage)

        return errorMessage.isEmpty()
    }

    private fun postEventClicked() {
        if (verifyRequiredFields()) {
            eventRequestModel.title = binding.nameET.text.toString()
            eventRequestModel.tDescription = binding.descriptionET.text.toString()
            eventRequestModel.vNoteToStaff = binding.notesET.text.toString()
            eventRequestModel.iIsReminder = binding.remindersCheck.isChecked
            eventRequestModel.isOffSite = binding.offsiteCheck.isChecked
            eventRequestModel.iInvitationByOwnerOnly = binding.signUpCheck.isChecked
            // Capacity is overwritten only when the field has text. An empty field keeps whatever
            // capacity the model already had.
            if (!binding.signUpET.text.isNullOrEmpty()) {
                eventRequestModel.capacity = binding.signUpET.text.toString().toInt()
            }
            // A stored pattern marks the event as recurring. `isRec` is never set back to false
            // here.
            if (eventRequestModel.rawRecPattern != null) {
                eventRequestModel.isRec = true
            }
            when (instanceEditMode) {
                0 -> {
                    // Series Update
                    val seriesId =
                        if (null != eventRequestModel.fkParentEventId
                            && eventRequestModel.fkParentEventId!! > 0
                        ) {
                            eventRequestModel.fkParentEventId!!
                        } else {
                            eventRequestModel.id!!
                        }
                    // SUCCESS calls `updateSeries` with true and CANCEL calls it with false. Any
                    // other action sends nothing, and the form stays open.
                    DialogUtils.showDialog(
                        this,
                        "Update",
                        "Would you like to change all events in this series or this and the following events of the series only.",
                        "Following Events",
                        "All Events",
                        object :
                            DialogListener {
                            override fun onDialogAction(action: DialogAction) {
                                when (action) {
                                    DialogAction.SUCCESS -> {
                                        viewModel?.updateSeries(
                                            seriesId,
                                            true,
                                            eventRequestModel
                                        )
                                    }
                                    DialogAction.CANCEL -> {
                                        viewModel?.updateSeries(
                                            seriesId,
                                            false,
                                            eventRequestModel
                                        )
                                    }
                                    else -> {}
                                }
                            }
                        })
                }
                1 -> {
                    // Instance Update
                    val seriesId =
                        if (null != eventRequestModel.fkParentEventId
                            && eventRequestModel.fkParentEventId!! > 0
                        ) {
                            eventRequestModel.fkParentEventId!!
                        } else {
                            eventRequestModel.id!!
                        }
                    // The parent id is sent as the activity id together with the model's own
                    // `occurrenceId`, so only that occurrence is targeted.
                    viewModel?.updateInstance(
                        activityId = seriesId,
                        occurrenceId = eventRequestModel.occurrenceId,
                        eventRequestModel = eventRequestModel
                    )
                }
                else -> {
                    // Every mode other than 0 and 1, including the default -1, creates a new
                    // event.
                    viewModel?.createEvent(eventRequestModel)
                }
            }
        }
    }

    /**
     * When the model has both times, they are read as seconds and multiplied by 1000; for example,
     * 1,700,000,000 becomes 1,700,000,000,000 ms. Otherwise the start is the current hour with
     * minutes and seconds zeroed, and the end is one hour later. Opening at 14:37 gives 14:00 and
     * 15:00. Opening at 23:37 gives an end hour of 24, which the lenient Calendar rolls to 00:00
     * the next day.
     */
    private fun bindEventTimeData() {
        if (null != eventRequestModel.iStartedDate
            && null != eventRequestModel.iEndedDate
        ) {
            val millisStart = eventRequestModel.iStartedDate!! * 1000
            calendarStart.timeInMillis = millisStart
            val millisEnd = eventRequestModel.iEndedDate!! * 1000
            calendarEnd.timeInMillis = millisEnd
        } else {
            calendarStart.set(Calendar.HOUR_OF_DAY, calendarStart.get(Calendar.HOUR_OF_DAY))
            calendarStart.set(Calendar.MINUTE, 0)
            calendarStart.set(Calendar.SECOND, 0)
            calendarEnd.set(Calendar.HOUR_OF_DAY, calendarEnd.get(Calendar.HOUR_OF_DAY) + 1)
            calendarEnd.set(Calendar.MINUTE, 0)
            calendarEnd.set(Calendar.SECOND, 0)
        }
        val startDateStr =
            TimeUtils.convertTimeStampForGivenFormat(
                calendarStart.timeInMillis,
                "EEE, MMM dd, yyyy"
            )
        val startTimeStr = TimeUtils.getTimeHMMa(TimeUtils.getTimeStamp(calendarStart))
        val endTimeStr = TimeUtils.getTimeHMMa(TimeUtils.getTimeStamp(calendarEnd))

        viewModel!!.startDateML.value = startDateStr
        // The end-date label takes the start's date string, not one formatted from `calendarEnd`.
        viewModel!!.endDateML.value = startDateStr
        viewModel!!.startTimeML.value = startTimeStr
        viewModel!!.endTimeML.value = endTimeStr
    }

    /**
     * The LiveData values are set before these observers are attached. The observers then deliver
     * them once the activity starts, copying the Calendar milliseconds into `iStartedDate` and
     * `iEndedDate`. Each later picker change is copied the same way.
     */
    private fun bindData() {
        bindEventTimeData()
        viewModel!!.startDateLV.observe(this) {
            binding.lblStartDate.text = it
            eventRequestModel.iStartedDate = calendarStart.timeInMillis
        }
        viewModel!!.endDateLV.observe(this) {
            binding.lblEndDate.text = it
            eventRequestModel.iEndedDate = calendarEnd.timeInMillis
        }
        viewModel!!.startTimeLV.observe(this) {
            binding.lblStartTime.text = it
            eventRequestModel.iStartedDate = calendarStart.timeInMillis
        }
        viewModel!!.endTimeLV.observe(this) {
            binding.lblEndTime.text = it
            eventRequestModel.iEndedDate = calendarEnd.timeInMillis
        }
        binding.nameET.setText(eventRequestModel.title)
        // The description is stored as HTML and shown as rendered text. `postEventClicked` reads
        // the field back as plain text.
        if (null != eventRequestModel.tDescription
            && eventRequestModel.tDescription!!.isNotEmpty()
        ) {
            binding.descriptionET.setText(
                HtmlCompat.fromHtml(
                    eventRequestModel.tDescription!!,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        }
        binding.notesET.setText(eventRequestModel.vNoteToStaff)
        // Reminders default to on when the model has no value, for example for a new event.
        if (null != eventRequestModel.iIsReminder) {
            binding.remindersCheck.isChecked = eventRequestModel.iIsReminder!!
        } else {
            binding.remindersCheck.isChecked = true
        }
        if (null != eventRequestModel.isOffSite)
            binding.offsiteCheck.isChecked = eventRequestModel.isOffSite!!
        handleClickListeners()
    }

    /**
     * The listeners are attached before the checked state is restored. That way a restored true
     * value also hides the time labels or shows the capacity field, keeping the views in step with
     * the model.
     */
    private fun handleCheckListeners() {
        binding.btnAllDay.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                eventRequestModel.isAllDay = true
                binding.lblStartTime.visibility = View.GONE
                binding.lblEndTime.visibility = View.GONE
            } else {
                eventRequestModel.isAllDay = false
                binding.lblStartTime.visibility = View.VISIBLE
                binding.lblEndTime.visibility = View.VISIBLE
            }
        }
        eventRequestModel.isAllDay?.let {
            binding.btnAllDay.isChecked = it
        }
        binding.signUpCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.signUpET.visibility = View.VISIBLE
                binding.d8Sign.visibility = View.VISIBLE
            } else {
                binding.signUpET.visibility = View.GONE
                binding.d8Sign.visibility = View.GONE
            }
        }
        // The capacity text is restored only when the sign-up flag is present in the model.
        if (eventRequestModel.iInvitationByOwnerOnly != null) {
            binding.signUpCheck.isChecked = eventRequestModel.iInvitationByOwnerOnly!!
            if (eventRequestModel.capacity != null) {
                binding.signUpET.setText(eventRequestModel.capacity.toString())
            }
        }
    }

    /**
     * Each selection is first shown from the model, then its label's click opens the matching
     * picker. The result returns through `onActivityResult` under that picker's request code.
     */
    private fun handleClickListeners() {
        handleCheckListeners()
        binding.lblStartDate.setOnClickListener {
            bindDateToView(viewModel!!.startDateML, calendarStart, true)
        }
        binding.lblEndDate.setOnClickListener {
            bindDateToView(viewModel!!.endDateML, calendarEnd, false)
        }
        binding.lblStartTime.setOnClickListener {
            bindTimeToView(viewModel!!.startTimeML, calendarStart, true)
        }
        binding.lblEndTime.setOnClickListener {
            bindTimeToView(viewModel!!.endTimeML, calendarEnd, false)
        }
        handleRecurrence()
        binding.meetingET.setOnClickListener {
            openEventLocationActivity(this, locationActivityRequestCode)
        }
        if (null != eventRequestModel.location) {
            bindLocationData(eventRequestModel.location)
        }
        if (null != eventRequestModel.eventDepartments) {
            bindDepartmentsData(eventRequestModel.eventDepartments)
        }
        binding.departmentET.setOnClickListener {
            openAddEventDepartmentActivity(this, departmentActivityRequestCode)
        }
        if (null != eventRequestModel.eventServiceLevels) {
            bindServiceLevelData(eventRequestModel.eventServiceLevels)
        }
        binding.serviceET.setOnClickListener {
            openAddEventServiceLevelActivity(this, serviceLevelActivityRequestCode)
        }
        // With no coordinators in the model, the current user becomes the default coordinator of
        // type "users". The `!!` requires a signed-in user.
        if (null != eventRequestModel.activityCoordinators) {
            bindCoordinators(eventRequestModel.activityCoordinators)
        } else {
            val user = AppManager.instance.getCurrentUser()!!
            eventRequestModel.coordinatorId = user.id
            eventRequestModel.coordinatorType = "users"
            binding.coordinatorTxt.text = user.vLastName + ", " + user.vFirstName
        }
        binding.coordinatorTxt.setOnClickListener {
            openEventCoordinateActivity(this, coordinateActivityRequestCode)
        }
        // Only registered attendances are passed on. When editing, `bindAttendees` re-marks the
        // unregistered ones as not registered and keeps them ahead of the registered ones, and the
        // label counts only the registered.
        if (null != eventRequestModel.eventAttendances) {
            val filtered = eventRequestModel.eventAttendances!!.filter {
                it.isRegistered
            }
            bindAttendees(ArrayList(filtered))
        }
        binding.residentTxt.setOnClickListener {
            // The sign-up checkbox and capacity are copied into the model before the attendee
            // picker opens.
            eventRequestModel.iInvitationByOwnerOnly = binding.signUpCheck.isChecked
            if (!binding.signUpET.text.isNullOrEmpty()) {
                eventRequestModel.capacity = binding.signUpET.text.toString().toInt()
            }
            openAddEventAttendeesActivity(this, attendeesActivityRequestCode)
        }
        handleDOW()
    }

    /**
     * The recurrence row is shown, with its text, only in series edit when a pattern exists. It is
     * hidden in instance edit and left at its layout default otherwise. The click opens the
     * recurrence dialog in every mode.
     */
    private fun handleRecurrence() {
        if (null != eventRequestModel.readableRecPattern
            && instanceEditMode == 0
        ) {
            binding.occurET.visibility = View.VISIBLE
            binding.icRefresh.visibility = View.VISIBLE
            binding.d3.visibility = View.VISIBLE
            binding.occurET.text = eventRequestModel.readableRecPattern
        } else if (instanceEditMode == 1) {
            binding.occurET.visibility = View.GONE
            binding.icRefresh.visibility = View.GONE
            binding.d3.visibility = View.GONE
        }
        binding.occurET.setOnClickListener {
            showEventRecurrenceDialog()
        }
    }

    /**
     * Turns the model's stored dimension ids and percentages into bootstrap `Dimensions` objects
     * for `bindDOW`. Ids missing from the bootstrap data are dropped. The percentage is written
     * onto the bootstrap object itself, so that shared entry is changed too.
     */
    private fun handleDOW() {
        eventRequestModel.eventDimensions?.let {
            val list = ArrayList<Dimensions>()
            it.forEach { ed ->
                val dimension = getDimension(ed.fkDimensionId!!)
                if (dimension != null) {
                    dimension.dimension!!.percentage = ed.iPercentage!!.toFloat()
                    list.add(dimension)
                }
            }
            bindDOW(list)
        }
        binding.dowTxt.setOnClickListener {
            openDimensionsActivity(this, dimensionsActivityRequestCode)
        }
    }

    /**
     * Linear scan that returns the first bootstrap entry with a matching id. Returns null when the
     * bootstrap data is missing, empty or has no match.
     */
    private fun getDimension(dimensionId: Long): Dimensions? {
        val list = AppManager.instance.getBootStrapData()?.dimensions
        if (!list.isNullOrEmpty()) {
            list.forEach {
                if (it.fkDimensionId != null && it.fkDimensionId == dimensionId) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Setting year, month and day keeps the calendar's time of day. Only the chosen calendar and
     * its LiveData change, except in the start case below.
     */
    private fun bindDateToView(view: MutableLiveData<String>, calendar: Calendar, isStart: Boolean) {
        showDatePickerDialog(supportFragmentManager) { _, year, month, date ->
            calendar.set(year, month, date)
            view.value =
                TimeUtils.convertTimeStampForGivenFormat(
                    calendar.timeInMillis,
                    "EEE, MMM dd, yyyy"
                )
            if (isStart) {
                // Picking a start date moves the end to the same date and keeps the end's time.
                // The end is written straight into the model and the end-date label instead of
                // going through endDateML.
                calendarEnd.set(year, month, date)
                calendarEnd.set(Calendar.SECOND, 0)
                eventRequestModel.iEndedDate = calendarEnd.timeInMillis
                val endDateStr =
                    TimeUtils.convertTimeStampForGivenFormat(
                        calendarEnd.timeInMillis,
                        "EEE, MMM dd, yyyy"
                    )
                binding.lblEndDate.text = endDateStr
            }
        }
    }

    /**
     * Picking a start time resets the end to the next whole hour on the start's day. For example,
     * 9:30 gives 10:00, and 23:15 rolls through the lenient Calendar to 00:00 the next day. The
     * end is written straight into the model and its label, bypassing `endTimeML`.
     */
    private fun bindTimeToView(view: MutableLiveData<String>, calendar: Calendar, isStart: Boolean) {
        showTimePickerDialog(supportFragmentManager) { _, hour, minutes ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minutes)
            calendar.set(Calendar.SECOND, 0)
            view.value = TimeUtils.getTimeHMMa(TimeUtils.getTimeStamp(calendar))
            if (isStart) {
                calendarEnd.timeInMillis = calendar.timeInMillis
                calendarEnd.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1)
                calendarEnd.set(Calendar.MINUTE, 0)
                calendarEnd.set(Calendar.SECOND, 0)
                eventRequestModel.iEndedDate = calendarEnd.timeInMillis
                val endTimeStr = TimeUtils.getTimeHMMa(TimeUtils.getTimeStamp(calendarEnd))
                binding.lblEndTime.text = endTimeStr
            }
        }
    }

    /**
     * When the dialog is saved, it calls `onRecurrenceDialogSavePressed` with the raw and readable
     * pattern.
     */
    private fun showEventRecurrenceDialog() {
        EventRecurrenceDialog(this::onRecurrenceDialogSavePressed)
            .show(supportFragmentManager, "RecurrenceDialog")
    }

    /**
     * The raw pattern is kept for the request and the readable text for display. Setting a pattern
     * always marks the event as recurring.
     */
    private fun onRecurrenceDialogSavePressed(recPattern: RawRecPattern, readable: String): Unit {
        binding.occurET.text = readable
        eventRequestModel.rawRecPattern = recPattern
        eventRequestModel.isRec = true
        eventRequestModel.readableRecPattern = readable
    }

    /**
     * Null is ignored, leaving the previous location in place. Only the id goes into the model;
     * the name is used just for the label.
     */
    private fun bindLocationData(selectedLocation: EventLocation?) {
        if (selectedLocation != null) {
            eventRequestModel.locationId = selectedLocation.id
            binding.meetingET.text = selectedLocation.name
        }
    }

    /**
     * An empty or null selection is ignored here. `onActivityResult` clears the departments itself
     * when no result comes back.
     */
    private fun bindDepartmentsData(selectedDepartments: ArrayList<EventDepartment>?) {
        if (!selectedDepartments.isNullOrEmpty()) {
            eventRequestModel.eventDepartments = selectedDepartments
            val names: String =
                selectedDepartments.joinToString(transform = { it.department!!.name })
            binding.departmentET.text = names
        }
    }

    private fun bindServiceLevelData(selectedServiceLevels: ArrayList<EventServiceLevel>?) {
        if (!selectedServiceLevels.isNullOrEmpty()) {
            eventRequestModel.eventServiceLevels = selectedServiceLevels
            val names: String =
                selectedServiceLevels.joinToString(transform = { it.serviceLevel!!.vName })
            binding.serviceET.text = names
        }
    }

    /**
     * Names are joined with " & ". The coordinator id is always set to the current user, whichever
     * coordinators were picked.
     */
    private fun bindCoordinators(selectedCoordinators: ArrayList<Coordinator>?) {
        if (!selectedCoordinators.isNullOrEmpty()) {
            eventRequestModel.activityCoordinators = selectedCoordinators
            val names: String =
                selectedCoordinators.joinToString(separator = " & ", transform = { it.name })
            binding.coordinatorTxt.text = names
            val user = AppManager.instance.getCurrentUser()!!
            eventRequestModel.coordinatorId = user.id
            eventRequestModel.coordinatorType = "users"
        }
    }

    /**
     * For an existing event that already has attendances, residents left out of the new selection
     * are kept with `iRegistered` 0 and `isChecked` false, ahead of the new selection. Example:
     * existing residents 1, 2 and 3 with selection 2 and 4 gives [1, 3 unregistered, 2, 4]. The
     * label counts only the selection ("2 Residents"), and an empty selection changes nothing.
     */
    private fun bindAttendees(selectedResidents: ArrayList<EventAttendance>?) {
        if (!selectedResidents.isNullOrEmpty()) {
            if (eventRequestModel.id != null && eventRequestModel.eventAttendances.isNullOrEmpty().not()) {
                val existing = eventRequestModel.eventAttendances!!
                val updatedResidentsIds = selectedResidents.map { it.fkResidentId }
                val currentResidentsIds = existing.map { it.fkResidentId }
                // residents that are no longer selected
                val removedResidentsIds = currentResidentsIds.filter { it !in updatedResidentsIds }
                val updatedList = ArrayList<EventAttendance>()
                if (removedResidentsIds.isNotEmpty()) {
                    val removedItems = existing.filter { it.fkResidentId in removedResidentsIds }
                    removedItems.forEach {
                        it.iRegistered = 0
                        it.isChecked = false
                    }
                    updatedList.addAll(removedItems)
                }
                updatedList.addAll(selectedResidents)
                if (updatedList.isNotEmpty()) {
                    eventRequestModel.eventAttendances = updatedList
                }
            } else {
                eventRequestModel.eventAttendances = selectedResidents
            }
            val residentWord = if (selectedResidents.size > 1)
                "Residents"
            else "Resident"
            binding.residentTxt.text = "${selectedResidents.size} $residentWord"
        }
    }

    /**
     * Float percentages are truncated when stored and displayed. For example, 33.7 becomes 33 in
     * both the request and the label.
     */
    private fun bindDOW(dimensions: ArrayList<Dimensions>) {
        val list = ArrayList<EventDimension>()
        dimensions.forEach {
            list.add(
                EventDimension(
                    fkDimensionId = it.fkDimensionId,
                    iPercentage = it.dimension!!.percentage.toLong()
                )
            )
        }
        eventRequestModel.eventDimensions = list
        val displayStr =
            dimensions.joinToString(separator = " & ", transform = {
                val percent = it.dimension!!.percentage.toInt()
                "$percent% ${it.displayName}"
            })
        binding.dowTxt.text = displayStr
    }

    /**
     * Location cancel clears only the id and label. For the multi-select pickers, any result other
     * than OK with its extra clears that selection in the model and the label. The recurrence code
     * only refreshes the label from the model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            recurrenceActivityRequestCode -> {
                binding.occurET.text = eventRequestModel.readableRecPattern
            }
            /* activity requests (selection from one) - single */
            locationActivityRequestCode -> {
                if (resultCode == RESULT_OK && data != null && data.hasExtra("EVENT_LOCATION")) {
                    val selectedLocation =
                        data.getParcelableExtra<EventLocation>("EVENT_LOCATION")
                    bindLocationData(selectedLocation)
                } else if (resultCode == RESULT_CANCELED) {
                    eventRequestModel.locationId = null
                    binding.meetingET.text = ""
                }
            }
            /* activity requests (selection from many) - multiple */
            departmentActivityRequestCode -> {
                if (resultCode == RESULT_OK && data != null && data.hasExtra("EVENT_DEPARTMENTS")) {
                    val selectedDepartments = data.getParcelableArrayListExtra<EventDepartment>(
                        "EVENT_DEPARTMENTS"
                    )
                    bindDepartmentsData(selectedDepartments)
                } else {
                    eventRequestModel.eventDepartments = null
                    binding.departmentET.text = ""
                }
            }
            serviceLevelActivityRequestCode -> {
                if (resultCode == RESULT_OK && data != null && data.hasExtra("EVENT_SERVICE_LEVELS")) {
                    val selectedServiceLevels = data.getParcelableArrayListExtra<EventServiceLevel>(
                        "EVENT_SERVICE_LEVELS"
                    )
                    bindServiceLevelData(selectedServiceLevels)
                } else {
                    eventRequestModel.eventServiceLevels = null
                    binding.serviceET.text = ""
                }
            }
            coordinateActivityRequestCode -> {
                if (resultCode == RESULT_OK && data != null && data.hasExtra("EVENT_COORDINATES")) {
                    val selectedCoordinates = data.getParcelableArrayListExtra<Coordinator>(
                        "EVENT_COORDINATES"
                    )
                    bindCoordinators(selectedCoordinates)
                } else {
                    eventRequestModel.activityCoordinators = null
                    binding.coordinatorTxt.text = ""
                }
            }
            attendeesActivityRequestCode -> {
                if (resultCode == RESULT_OK && data != null && data.hasExtra("EVENT_RESIDENTS")) {
                    val selectedResidents = data.getParcelableArrayListExtra<EventAttendance>(
                        "EVENT_RESIDENTS"
                    )
                    bindAttendees(selectedResidents)
                } else {
                    eventRequestModel.eventAttendances = null
                    binding.residentTxt.text = ""
                }
            }
            dimensionsActivityRequestCode -> {
                if (resultCode == RESULT_OK && data != null && data.hasExtra("EVENT_DIMENSIONS")) {
                    // The `!!` requires the picker to send a non-null list under this extra.
                    val list = data.getParcelableArrayListExtra<Dimensions>(
                        "EVENT_DIMENSIONS"
                    )!!
                    bindDOW(list)
                } else {
                    eventRequestModel.eventDimensions = null
                    binding.dowTxt.text = ""
                }
            }
        }
    }

    /**
     * The close button also lands here. The shared request model, the resident filters and the
     * checked flags on the active residents are all reset, so the next opening of this or the
     * picker screens does not inherit them.
     */
    override fun onBackPressed() {
        eventRequestModel.clearAll()
        AppManager.instance.destroyEventRequestModel()
        AppManager.instance.removeSelectedResidentFilters()
        val residents = AppManager.instance.getActiveResidents()
        if (!residents.isNullOrEmpty()) {
            val updated = residents.filter { it.isChecked }
            updated.forEach {
                it.isChecked = false
            }
        }
        hideKeyBoard(this)
        finish()
    }
}
