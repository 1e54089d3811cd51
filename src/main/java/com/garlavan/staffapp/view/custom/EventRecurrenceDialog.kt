package com.garlavan.staffapp.view.custom

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.RecurrenceDialogBinding
import com.garlavan.staffapp.databinding.RecurrenceItemViewBinding
import com.garlavan.staffapp.extensions.setTextColorRes
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.RawRecPattern
import com.garlavan.staffapp.model.calendar.WeekModel
import com.garlavan.staffapp.util.TimeUtils
import com.garlavan.staffapp.view.activities.calendar.CreateNewEventActivity
import com.garlavan.staffapp.view.activities.calendar.openEventRecurrenceActivity
import java.util.Calendar

/**
 * Dialog for choosing how an event repeats.
 *
 * @property onClick receives the chosen pattern and its readable text.
 */

class EventRecurrenceDialog(private val onClick: (RawRecPattern, String) -> Unit = { _, _ -> }) :
    DialogFragment() {
    /**
     * Object of [RecurrenceDialogBinding].
     */
    private lateinit var recurrenceBinding: RecurrenceDialogBinding

    /**
     * List of [WeekModel] to apply in adapter.
     */
    private val eventRepeatItems = listOf(
        WeekModel("Never", true),
        WeekModel("Every Day", false),
        WeekModel("Every Week", false),
        WeekModel("Every Month", false),
        WeekModel("Every Year", false),
        WeekModel("Custom...", false)
    )


    /**
     * Indexes follow FrequencyIndexes and eventRepeatItems order, 0 to 5.
     */
    private var selectedItemPosition = 0// index of the selected repeat option

    /**
     * Object of [Calendar] to manage end event recurrence.
     */
    private val endDateCalendar: Calendar = Calendar.getInstance()

    /**
     * Request model of the event whose recurrence is edited.
     */
    private val eventModel = AppManager.getInstance().getEventRequestModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) through the no-argument
        // constructor, without its caller's onClick, so it closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater;
            recurrenceBinding = RecurrenceDialogBinding.inflate(inflater, null, false)
            bindListView()
            bindEndDateView()
            builder
                .setView(recurrenceBinding.root)
                .setPositiveButton(
                    "Save"
                ) { _, _ ->
                    onSaveClicked()
                }
                .setNegativeButton(
                    "Cancel"
                ) { _, _ ->
                    dismiss()
                }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * This Function will be called to Bind end time view and
     * fill data to the views' if opening for existing event recurrence
     */
    private fun bindEndDateView() {
        // rawRecPattern is only dereferenced when recEndedDate is set, and it must then be
        // non-null with hasEndDate set.
        if (eventModel.recEndedDate != null && eventModel.rawRecPattern!!.hasEndDate!!) {
            val endStamp = eventModel.recEndedDate!!
            val endDate = TimeUtils.getDisplayDate(endStamp)
            // The shown date is the one saved unless another is picked.
            endDateCalendar.timeInMillis = endStamp * 1000
            recurrenceBinding.endEventDateTxt.text = endDate
            // Deferred so the listeners set below are already attached when the state changes, and
            // they then apply the enabled state and text colour.
            recurrenceBinding.endEventDateCheck.post {
                recurrenceBinding.endEventDateCheck.isChecked = true
                recurrenceBinding.noEndCheck.isChecked = false
            }
        } else {
            // With no stored end date, today's date is shown as the default and "no end" is
            // checked.
            val calendar = Calendar.getInstance()
            val timestamp = TimeUtils.getTimeStamp(calendar)
            val selectedDate = TimeUtils.getDisplayDate(timestamp)
            recurrenceBinding.endEventDateTxt.text = selectedDate
            recurrenceBinding.noEndCheck.post {
                recurrenceBinding.endEventDateCheck.isChecked = false
                recurrenceBinding.noEndCheck.isChecked = true
            }
        }
        // The two checkboxes act as a pair: checking one clears the other. Unchecking alone
        // changes nothing.
        recurrenceBinding.endEventDateCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                recurrenceBinding.endEventDateTxt.isEnabled = true
                recurrenceBinding.endEventDateTxt.setTextColorRes(R.color.colorBlack)
                recurrenceBinding.noEndCheck.isChecked = false
            }
        }
        recurrenceBinding.noEndCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                recurrenceBinding.endEventDateCheck.isChecked = false
                recurrenceBinding.endEventDateTxt.isEnabled = false
                recurrenceBinding.endEventDateTxt.setTextColorRes(R.color.secondary_grey)
            }
        }

        // The picker writes into endDateCalendar, which is what gets saved as recEndDate.
        recurrenceBinding.endEventDateTxt.setOnClickListener {
            recurrenceBinding.endDateView.post { bindDateToView(recurrenceBinding.endEventDateTxt) }
        }
    }

    /**
     * This Function will be called to bind Date to view
     *
     * @param view is used to assign selected date to it.
     */
    private fun bindDateToView(view: TextView) {
        val fragManager = requireActivity().supportFragmentManager
        fragManager.showDatePickerDialog { _, year, month, dayOfMonth ->
            endDateCalendar.set(year, month, dayOfMonth, 23, 59, 59)
            val stamp = TimeUtils.getTimeStamp(endDateCalendar)
            val date = TimeUtils.getDisplayDate(stamp)
            view.text = date
        }
    }

    /**
     * This Function will be called to manage selection for existing recurrence event
     *
     */
    private fun checkIfPatternCustom(): Boolean {
        eventModel.rawRecPattern?.let {
            // Only non-empty text other than exactly "Daily", "Monthly" or "Yearly", or other than
            // "Weekly" with or without the weekday the preset appends, counts as custom, and only
            // when a raw pattern exists.
            if (eventModel.readableRecPattern?.isNotEmpty() == true &&
                eventModel.readableRecPattern != "Daily" &&
                !eventModel.readableRecPattern!!.startsWith("Weekly") &&
                eventModel.readableRecPattern != "Monthly" &&
                eventModel.readableRecPattern != "Yearly"
            )
                return true
        }
        return false
    }

    /**
     * This Function will be called to bind the list view in dialog
     *
     */
    private fun bindListView() {
        val adapter = RecurrenceItemAdapter()
        recurrenceBinding.listView.adapter = adapter
        // Runs after the list is laid out. It turns the stored pattern into a selected row and
        // applies that row's end-date visibility.
        recurrenceBinding.listView.post {
            if (eventModel.rawRecPattern != null) {
                // isCustom works as a one-shot flag here. When it is true, onItemSelect(5) clears
                // it instead of opening the custom screen, so reopening an existing custom pattern
                // does not relaunch that screen.
                eventModel.rawRecPattern?.isCustom = checkIfPatternCustom()
                if (eventModel.rawRecPattern!!.isCustom!!) {
                    selectedItemPosition = FrequencyIndexes.CUSTOM
                    // Row 5 (CUSTOM) shows the stored readable text in place of "Custom...".
                    eventRepeatItems[FrequencyIndexes.CUSTOM].weekDay = eventModel.readableRecPattern!!
                } else if (eventModel.rawRecPattern!!.isDaily!!)
                    selectedItemPosition = FrequencyIndexes.DAILY

                else if (eventModel.rawRecPattern!!.isWeekly!!)
                    selectedItemPosition = FrequencyIndexes.WEEKLY
                else if (eventModel.rawRecPattern!!.isMonthly!!)
                    selectedItemPosition = FrequencyIndexes.MONTHLY
                else if (eventModel.rawRecPattern!!.isYearly!!)
                    selectedItemPosition = FrequencyIndexes.YEARLY

                for (index in eventRepeatItems.indices) {
                    // Exactly one row stays selected.
                    eventRepeatItems[index].isSelected = index == selectedItemPosition

                }
                adapter.notifyDataSetChanged()
                onItemSelect(selectedItemPosition)
            }
        }
    }

    /**
     * This Function will be called to manage custom recurence
     *
     */
    private fun onItemSelect(position: Int) {
        selectedItemPosition = position
        when (position) {
            // "Never" has no end date, so the end-date options are hidden.
            FrequencyIndexes.NEVER ->
                recurrenceBinding.endDateView.visibility = View.GONE
            FrequencyIndexes.CUSTOM -> {
                recurrenceBinding.endDateView.visibility = View.VISIBLE
                // This branch only skips the launch when the pattern was just flagged as custom. A
                // user tap on row 5 opens the custom screen and closes this dialog.
                if (eventModel.rawRecPattern != null && eventModel.rawRecPattern!!.isCustom!!)
                    eventModel.rawRecPattern?.isCustom = false
                else {
                    openEventRecurrenceActivity(
                        requireActivity(),
                        CreateNewEventActivity.recurrenceActivityRequestCode
                    )
                    // Closed because the custom screen takes over choosing the pattern.
                    dismiss()
                }
            }
            else ->
                recurrenceBinding.endDateView.visibility = View.VISIBLE

        }
    }


    /**
     * Indexes of the repeat options in the list.
     *
     */
    object FrequencyIndexes {
        const val NEVER = 0
        const val DAILY = 1
        const val WEEKLY = 2
        const val MONTHLY = 3
        const val YEARLY = 4
        const val CUSTOM = 5
    }

    /**
     * Builds the pattern for the selected option and passes it to [onClick].
     *
     */
    private fun onSaveClicked() {
        var message = ""
        // Custom saves build no pattern and never call onClick. They only set isCustom on the
        // existing pattern, which therefore must not be null here.
        if (selectedItemPosition != FrequencyIndexes.CUSTOM) {
            val rawPattern = RawRecPattern()

            // Weekday and day-of-month come from the event's start (in millis while the form is
            // open), so the series falls on its own first day.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = eventModel.iStartedDate!!
            val timestamp = TimeUtils.getTimeStamp(calendar)
            val selectedDate = TimeUtils.getDisplayDate(timestamp)

            when (selectedItemPosition) {
                FrequencyIndexes.DAILY -> {
                    rawPattern.isDaily = true
                    message = "Daily"
                }
                FrequencyIndexes.WEEKLY -> {
                    rawPattern.isWeekly = true
                    // The full weekday name is looked up in days_recurrence_items. indexOf returns
                    // -1 if the name is not in that array.
                    val weekDay = TimeUtils.getFormatedDate(selectedDate,"EEEE")
                    val weekDays = resources.getStringArray(R.array.days_recurrence_items)
                    rawPattern.repeatOnWeekdays = listOf(weekDays.indexOf(weekDay))
                    message = "Weekly on $weekDay"
                }
                FrequencyIndexes.MONTHLY -> {
                    rawPattern.isMonthly = true
                    // Two-digit day of month, for example "07" on the 7th.
                    rawPattern.repeatEveryDay = TimeUtils.getFormatedDate(selectedDate, "dd")
                    rawPattern.repeatOnXDay = true
                    message = "Monthly"
                }
                FrequencyIndexes.YEARLY -> {
                    rawPattern.isYearly = true
                    rawPattern.repeatEveryDay = TimeUtils.getFormatedDate(selectedDate, "dd")
                    rawPattern.repeatOnXDay = true
                    rawPattern.repeatEveryXWeek = "1"
                    message = "Yearly"
                }
            }
            // "Never" (0) leaves the pattern with no repeat flags and the message empty.
            if (selectedItemPosition != FrequencyIndexes.NEVER) {
                rawPattern.repeatEvery = "1"
                rawPattern.hasEndDate = !recurrenceBinding.noEndCheck.isChecked
                if (rawPattern.hasEndDate!!) {
                    rawPattern.formattedDate = recurrenceBinding.endEventDateTxt.text.toString()
                    // If no date was picked, endDateCalendar holds the displayed date: the stored
                    // end date, or today when there is none.
                    AppManager.getInstance().getEventRequestModel().setRecEndDate(endDateCalendar)
                }
            }
            requireActivity().showToast(
                "Your selection has been saved.",
                Gravity.TOP,
                R.drawable.shape_rounded_green
            )
            // Called only for the preset options 0 to 4.
            onClick(rawPattern, message)
        } else
            eventModel.rawRecPattern!!.isCustom = true


        dismiss()
    }

    /**
     * Inner class use to show data to listView for checkBoxes
     *
     */
    private inner class RecurrenceItemAdapter : BaseAdapter() {

        override fun getCount(): Int = eventRepeatItems.size
        override fun getItem(position: Int): WeekModel = eventRepeatItems[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            var viewHolder: RecurrenceViewHolder
            val view: View?
            if (convertView == null) {
                val binding = RecurrenceItemViewBinding.inflate(layoutInflater, parent, false)
                viewHolder = RecurrenceViewHolder(binding)
                view = binding.root
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as RecurrenceViewHolder
            }
            val item = getItem(position)
            viewHolder.binding.checkItem.text = item.weekDay
            viewHolder.binding.checkItem.isChecked = item.isSelected
            // Tapping any row makes it the only selected one. The list is redrawn and the row's
            // action is run.
            viewHolder.binding.checkItem.setOnClickListener {
                for (index in eventRepeatItems.indices) {
                    eventRepeatItems[index].isSelected = index == position
                }
                notifyDataSetChanged()
                onItemSelect(position)
            }

            return view
        }

        private inner class RecurrenceViewHolder(val binding: RecurrenceItemViewBinding)
    }

}
