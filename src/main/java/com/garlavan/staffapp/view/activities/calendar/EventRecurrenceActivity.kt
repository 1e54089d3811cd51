/*
 * Lets the user edit how an event repeats, reading and writing the shared event request model from
 * AppManager instead of passing data through Intents. init wires the toolbar, all spinners, the
 * weekday list and the month, year and end date controls, then restores any saved pattern into
 * them. Picking a frequency shows one of four sections and preloads it from the saved pattern.
 * SAVE turns the visible section into a new RawRecPattern plus a readable sentence, stores both on
 * the shared model and closes the screen. bindWeekView and bindEndDateView must run before
 * bindData, which relies on the adapter and calendar they create.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.WeeklyAdapter
import com.garlavan.staffapp.databinding.ActivityEventRecurrenceBinding
import com.garlavan.staffapp.extensions.setTextColorRes
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.CEventRequestModel
import com.garlavan.staffapp.model.calendar.RawRecPattern
import com.garlavan.staffapp.model.calendar.WeekModel
import com.garlavan.staffapp.util.TimeUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.custom.showDatePickerDialog
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState
import java.util.Calendar
import java.util.Date

class EventRecurrenceActivity : AppBaseActivity<ActivityEventRecurrenceBinding, BaseViewModel>() {
    /**
     * Set to now in bindEndDateView, overwritten from the saved end date in bindData, and changed
     * in place by the end date picker.
     */
    private var endDateCalendar: Calendar? = null
    /**
     * Position of the frequency spinner whose section is shown; -1 means none yet. The listener
     * compares against it, so once bindData sets it, the spinner's own callback for that same
     * position does not rebuild the section a second time.
     */
    private var selectedFrequencyIndex = -1
    /**
     * Selected weekdays keyed by their index in the week list (0 is Sunday, 6 is Saturday) with
     * the day name as value, so selecting a day twice keeps one entry.
     */
    private val selectedWeekList = HashMap<Int, String>()
    /**
     * Only prepareRecData writes this; saveData copies it to the model right after.
     */
    private var readableString: String = ""
    /**
     * Shared instance, fetched when the activity is constructed; both the restore and the save
     * work on this same object.
     */
    private val eventModel: CEventRequestModel = AppManager.getInstance().getEventRequestModel()

    /**
     * Network state is ignored on this screen.
     */
    override fun observerNetworkState(state: NetworkState) {

    }


    /**
     * Order matters: spinners get adapters before any setSelection, the month, year and end date
     * listeners exist before bindData posts its checkbox changes, and the week adapter and end
     * calendar exist before bindData uses them.
     */
    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        bindFrequencyData()
        bindWeekView()
        bindMonthView()
        bindYearView()
        bindEndDateView()
        bindData()

    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar.toolbar)
        binding.toolBar.toolbarTitle.text = getString(R.string.custom_recurrence)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.rightButton.visibility = View.VISIBLE
        binding.toolBar.rightButton.text = "SAVE"
        // The toolbar's right button is the only place that saves; leaving by back or up drops the
        // edits.
        binding.toolBar.rightButton.setOnClickListener {
            saveData()
        }
        binding.toolBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The model gets a brand new pattern on every save, so fields the chosen frequency does not
     * set keep their defaults rather than old values.
     */
    private fun saveData() {
        val preparedData = prepareRecData()
        eventModel.readableRecPattern = readableString
        eventModel.rawRecPattern = preparedData
        // Saved patterns are always marked recurring, even a plain daily one that prepareRecData
        // leaves non-custom.
        eventModel.isRec = true
        // endDateCalendar holds the date the end date field shows (today, the stored end date or
        // the picked day). hasEndDate is always assigned at the end of prepareRecData.
        if (preparedData.hasEndDate!! && endDateCalendar != null)
            // The calendar is handed over as is, not as a copy, so later picker changes on this
            // screen would also reach the model.
            eventModel.setRecEndDate(endDateCalendar as Calendar)

        this.showToast("Your selection has been saved.", Gravity.TOP, R.drawable.shape_rounded_green)
        onBackPressed()
    }

    // Builds the recurrence pattern from the visible views and updates readableString to match.
    private fun prepareRecData() = RawRecPattern().apply {
        // Scratch values reused by each branch below; their meaning differs per branch.
        var itemValue: String
        var selectedDay: String
        var selectedDate: String
        var selectedItem: String
        // With the index still -1, no branch runs, so only hasEndDate is set and readableString
        // keeps its previous value.
        when (selectedFrequencyIndex) {
            EventFrequencyIndexes.DAILY -> {
                itemValue = binding.dailySpinner.selectedItem.toString()

                // Position 0 gives singular wording; any later position gives plural and marks the
                // pattern custom. Example: item "3" at position 2 gives "Every 3 Days" with
                // repeatEvery "3".
                selectedDay = if (binding.dailySpinner.selectedItemPosition >= 1) {
                    isCustom = true
                    " Days"
                } else " Day"
                isDaily = true
                // setDailyData restores this with toInt() - 1, so the round trip holds only while
                // the item at position p reads p + 1.
                repeatEvery = itemValue
                readableString = "Every $itemValue$selectedDay"
            }
            EventFrequencyIndexes.WEEKLY -> {
                itemValue = binding.weekSpinner.selectedItem.toString()

                selectedDay = if (binding.weekSpinner.selectedItemPosition >= 1) {
                    " Weeks"
                } else " Week"

                // Example: item "2" with Monday and Wednesday picked gives "Every 2 Weeks on
                // Monday, Wednesday" and repeatOnWeekdays of their indices 1 and 3. With no day
                // picked, repeatOnWeekdays is left unset.
                readableString = if (selectedWeekList.isNotEmpty()) {
                    val keys = selectedWeekList.keys
                    val strings = selectedWeekList.values

                    val selectedWeeks = strings.joinToString { it }
                    val selectedDays = keys.toList()
                    repeatOnWeekdays = selectedDays
                    "Every $itemValue$selectedDay on $selectedWeeks"
                } else "Every $itemValue$selectedDay"
                isWeekly = true
                repeatEvery = itemValue
                // Weekly patterns are custom even at an interval of one week.
                isCustom = true
            }
            EventFrequencyIndexes.MONTHLY -> {
                // Three cases: a fixed date, an ordinal weekday such as the nth day of the month,
                // or neither box checked, which keeps only the interval.
                if (binding.monthDateCheck.isChecked) {

                    selectedDate = binding.monthDateTxt.text.toString()
                    // The date is read back from the text field, so it depends on TimeUtils
                    // parsing the display format that the pickers and restore write.
                    selectedDay = TimeUtils.getFormatedDate(selectedDate, "dd")
                    // Here repeatEvery is position + 1, while the plain branch below stores the
                    // item text; both are restored with toInt() - 1.
                    itemValue = "${binding.monthSpinner.selectedItemPosition + 1}"
                    selectedItem = TimeUtils.getFormatedDate(selectedDate, "MMMM")
                    formattedDate = binding.monthDateTxt.text.toString()
                    repeatEvery = itemValue
                    repeatEveryDay = selectedDay
                    repeatOnXDay = true
                    isCustom = true
                    readableString = " Every $itemValue ${if (binding.monthSpinner.selectedItemPosition < 1) "Month" else "Months"} on $selectedItem, $selectedDay"
                } else if (binding.monthCustomCheck.isChecked) {
                    selectedItem = binding.monthFirstSpinner.selectedItem.toString()
                    selectedDay = binding.monthSecondSpinner.selectedItem.toString()
                    // repeatEveryDay is the raw zero-based position but repeatEveryXWeek is
                    // one-based; setMonthlyData undoes exactly these offsets. Example: first
                    // spinner at position 1 and second at 3 store repeatEveryXWeek "2" and
                    // repeatEveryDay "3".
                    repeatEveryDay = "${binding.monthSecondSpinner.selectedItemPosition}"
                    repeatEveryXWeek = "${binding.monthFirstSpinner.selectedItemPosition + 1}"
                    selectedDate = "${binding.monthSpinner.selectedItemPosition + 1}"
                    repeatEvery = selectedDate
                    repeatOnXWeekNDay = true
                    isCustom = true
                    readableString = "Every $selectedDate ${if (binding.monthSpinner.selectedItemPosition < 1) "Month" else "Months"} on $selectedItem $selectedDay"

                } else {
                    selectedDay = binding.monthSpinner.selectedItem.toString()
                    repeatEvery = selectedDay
                    readableString = if (binding.monthSpinner.selectedItemPosition >= 1) {
                        isCustom = true
                        "Every $selectedDay Months"
                    } else {
                        "Every $selectedDay Month"
                    }

                }

                // Set for all three monthly cases, which are then told apart by repeatOnXDay and
                // repeatOnXWeekNDay.
                isMonthly = true

            }
            EventFrequencyIndexes.YEARLY -> {
                if (binding.yearDateCheck.isChecked) {
                    selectedDate = binding.yearDateTxt.text.toString()
                    itemValue = TimeUtils.getFormatedDate(selectedDate, "dd")
                    selectedDay = TimeUtils.getFormatedDate(selectedDate, "MM")
                    selectedItem = TimeUtils.getFormatedDate(selectedDate, "MMMM")
                    // Turns the two-digit month into a zero-based one, so a March date ("03")
                    // stores repeatEvery "2" and repeatEveryDay holds the day of month.
                    selectedDay = Integer.parseInt(selectedDay).minus(1).toString()
                    formattedDate = binding.yearDateTxt.text.toString()
                    repeatEvery = selectedDay
                    repeatEveryDay = itemValue
                    repeatOnXDay = true
                    // The fixed-date yearly case always stores "1" here.
                    repeatEveryXWeek = "1"
                    selectedDay = "$selectedItem, $itemValue"
                    readableString = "Every Year on $selectedDay"
                } else {
                    val firstItem = binding.yearFirstSpinner.selectedItem
                    val secondItem = binding.yearSecondSpinner.selectedItem
                    val thirdItem = binding.yearThirdSpinner.selectedItem
                    repeatOnXWeekNDay = true
                    // The first and third positions are stored zero-based and the second
                    // one-based; setYearlyData reverses the same offsets.
                    repeatEvery = "${binding.yearFirstSpinner.selectedItemPosition}"
                    repeatEveryDay = "${binding.yearThirdSpinner.selectedItemPosition}"
                    repeatEveryXWeek = "${binding.yearSecondSpinner.selectedItemPosition + 1}"
                    readableString = "Every Year on $firstItem $secondItem $thirdItem"
                }
                isYearly = true
                // Yearly patterns are always custom, whichever box is checked.
                isCustom = true
            }
        }
        // Always assigned, which is what the !! in saveData depends on.
        hasEndDate = !binding.noEndCheck.isChecked
    }

    /**
     * The month and year sections share the same two string arrays for their ordinal and day
     * spinners, so their stored positions mean the same thing.
     */
    private fun bindFrequencyData() {
        bindSpinner(binding.frequencySpinner, R.array.event_recurrence_items)
        // The listener is attached after the adapter so its first callback sees real items.
        binding.frequencySpinner.onItemSelectedListener = onFrequencySelectListener
        bindSpinner(binding.dailySpinner, R.array.daily_recurrence_items)
        bindSpinner(binding.weekSpinner, R.array.weekly_recurrence_items)
        bindSpinner(binding.monthSpinner, R.array.monthly_recurrence_items)
        bindSpinner(binding.monthFirstSpinner, R.array.month_recurrence_items)
        bindSpinner(binding.monthSecondSpinner, R.array.days_recurrence_items)
        bindSpinner(binding.yearFirstSpinner, R.array.months_recurrence_items)
        bindSpinner(binding.yearSecondSpinner, R.array.month_recurrence_items)
        bindSpinner(binding.yearThirdSpinner, R.array.days_recurrence_items)

    }

    private val onFrequencySelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (selectedFrequencyIndex != position) {
                selectedFrequencyIndex = position
                toggleViews(selectedFrequencyIndex)
            }

        }
    }

    /**
     * Builds a plain text adapter from a string-array resource; the month and year toggles later
     * cast each spinner's selected view to TextView, which this layout supplies.
     */
    private fun bindSpinner(spinner: Spinner, items: Int) {
        val adapter =
            ArrayAdapter.createFromResource(this, items, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    /**
     * With no saved pattern nothing happens here; the frequency spinner's first callback then
     * shows the daily section.
     */
    private fun bindData() = if (eventModel.rawRecPattern != null) {
        // Flags are checked in this order and the first true one wins.
        if (eventModel.rawRecPattern?.isDaily!!)
            selectedFrequencyIndex = EventFrequencyIndexes.DAILY
        else if (eventModel.rawRecPattern?.isWeekly!!)
            selectedFrequencyIndex = EventFrequencyIndexes.WEEKLY
        else if (eventModel.rawRecPattern?.isMonthly!!)
            selectedFrequencyIndex = EventFrequencyIndexes.MONTHLY
        else if (eventModel.rawRecPattern?.isYearly!!)
            selectedFrequencyIndex = EventFrequencyIndexes.YEARLY

        // toggleViews is called directly because the listener skips a position equal to
        // selectedFrequencyIndex, which was just set.
        binding.frequencySpinner.setSelection(selectedFrequencyIndex)
        toggleViews(selectedFrequencyIndex)

        // recEndedDate is in seconds and Calendar wants milliseconds, so 86400 becomes 86400000.
        if (eventModel.rawRecPattern?.hasEndDate!! && eventModel.recEndedDate != null) {
            val displayDate = eventModel.recEndedDate?.let { TimeUtils.getDisplayDate(it) }
            binding.endEventDateTxt.setText(displayDate)
            endDateCalendar!!.timeInMillis = eventModel.recEndedDate!! * 1000
            // Posted, so the checks change later on the UI thread after init returns; the
            // listeners from bindEndDateView then enable or grey the end date text and clear the
            // other box.
            binding.endEventDateCheck.post {
                binding.endEventDateCheck.isChecked = true
                binding.noEndCheck.isChecked = false
            }

        } else {
            binding.noEndCheck.post {
                binding.endEventDateCheck.isChecked = false
                binding.noEndCheck.isChecked = true
            }
        }
    } else {

    }

    /**
     * Each branch shows one section and hides the other three; any other position, such as -1,
     * changes nothing.
     */
    private fun toggleViews(position: Int) = when (position) {
        EventFrequencyIndexes.DAILY -> {
            setDailyData()
        }
        EventFrequencyIndexes.WEEKLY -> {
            setWeeklyData()
        }
        EventFrequencyIndexes.MONTHLY -> {
            setMonthlyData()
        }
        EventFrequencyIndexes.YEARLY -> {
            setYearlyData()
        }
        else -> {

        }

    }

    /**
     * Switching frequency always reloads from the saved model, so edits not yet saved in the daily
     * spinner are lost.
     */
    private fun setDailyData() {
        binding.dailyView.visibility = View.VISIBLE
        binding.weekView.visibility = View.GONE
        binding.monthView.visibility = View.GONE
        binding.yearView.visibility = View.GONE
        if (eventModel.rawRecPattern != null && eventModel.rawRecPattern?.isDaily!!)
            binding.dailySpinner.setSelection((eventModel.rawRecPattern?.repeatEvery as String).toInt() - 1)
        else binding.dailySpinner.setSelection(0)
    }

    private fun setWeeklyData() {
        binding.dailyView.visibility = View.GONE
        binding.weekView.visibility = View.VISIBLE
        binding.monthView.visibility = View.GONE
        binding.yearView.visibility = View.GONE
        // Restores only when the saved pattern is weekly, otherwise resets the interval to the
        // first item.
        if (eventModel.rawRecPattern != null && eventModel.rawRecPattern?.isWeekly!!) {
            binding.weekSpinner.setSelection((eventModel.rawRecPattern?.repeatEvery as String).toInt() - 1)
            val selectedWeekList: List<Int>? = eventModel.rawRecPattern?.repeatOnWeekdays

            if (selectedWeekList != null) {
                // Relies on bindWeekView having installed a WeeklyAdapter; the saved indices are
                // positions in its list.
                val adapter = binding.weekList.adapter as WeeklyAdapter
                val items = adapter.weekList
                for (i in selectedWeekList) {
                    // Marks the row and mirrors it into selectedWeekList so that a save without
                    // further taps keeps the restored days.
                    items[i].isSelected = true
                    this.selectedWeekList[i] = items[i].weekDay
                }
                // A full refresh, since rows are changed directly in the adapter's list.
                adapter.notifyDataSetChanged()
            }

        } else {
            binding.weekSpinner.setSelection(0)
        }
    }

    private fun setMonthlyData() {
        binding.dailyView.visibility = View.GONE
        binding.weekView.visibility = View.GONE
        binding.monthView.visibility = View.VISIBLE
        binding.yearView.visibility = View.GONE
        if (eventModel.rawRecPattern != null && eventModel.rawRecPattern?.isMonthly!!) {
            binding.monthSpinner.setSelection((eventModel.rawRecPattern?.repeatEvery as String).toInt() - 1)
            if (eventModel.rawRecPattern?.repeatOnXDay!!) {
                // toggleMonthCustomView casts the spinners' selected views to TextView, so it runs
                // in the posted block after init has returned rather than directly.
                binding.monthDateCheck.post {
                    binding.monthDateCheck.isChecked = true
                    binding.monthCustomCheck.isChecked = false
                    toggleMonthCustomView(false)
                }
                // Replaces the today date that bindMonthView put in the field.
                binding.monthDateTxt.setText(eventModel.rawRecPattern?.formattedDate)
            } else if (eventModel.rawRecPattern?.repeatOnXWeekNDay!!) {
                // Same offsets as prepareRecData: the day position is stored zero-based, the
                // ordinal one-based.
                binding.monthSecondSpinner.setSelection((eventModel.rawRecPattern?.repeatEveryDay as String).toInt())
                binding.monthFirstSpinner.setSelection((eventModel.rawRecPattern?.repeatEveryXWeek as String).toInt() - 1)
                binding.monthCustomCheck.post {
                    binding.monthDateCheck.isChecked = false
                    binding.monthCustomCheck.isChecked = true
                    toggleMonthCustomView(true)
                    setTextColorRes(binding.monthDateTxt, R.color.secondary_grey)
                }
            }
        } else {
            // No saved monthly pattern: interval one and the fixed-date option, with the ordinal
            // spinners disabled.
            binding.monthSpinner.setSelection(0)
            binding.monthDateCheck.post {
                binding.monthDateCheck.isChecked = true
                toggleMonthCustomView(false)
            }
        }
    }

    private fun setYearlyData() {
        binding.dailyView.visibility = View.GONE
        binding.weekView.visibility = View.GONE
        binding.monthView.visibility = View.GONE
        binding.yearView.visibility = View.VISIBLE
        if (eventModel.rawRecPattern != null && eventModel.rawRecPattern?.isYearly!!) {
            // Only the date text is restored for a fixed-date year; the spinners keep their
            // current positions.
            if (eventModel.rawRecPattern?.repeatOnXDay!!) {
                binding.yearDateTxt.setText(eventModel.rawRecPattern?.formattedDate)
                binding.yearDateCheck.post {
                    binding.yearDateCheck.isChecked = true
                    binding.yearCustomCheck.isChecked = false
                }
            } else if (eventModel.rawRecPattern?.repeatOnXWeekNDay!!) {
                binding.yearFirstSpinner.setSelection((eventModel.rawRecPattern?.repeatEvery as String).toInt())
                binding.yearThirdSpinner.setSelection((eventModel.rawRecPattern?.repeatEveryDay as String).toInt())
                binding.yearSecondSpinner.setSelection((eventModel.rawRecPattern?.repeatEveryXWeek as String).toInt() - 1)
                // Changing these checks fires the bindYearView listeners, which call
                // toggleYearCustomView.
                binding.yearDateCheck.post {
                    binding.yearDateCheck.isChecked = false
                    binding.yearCustomCheck.isChecked = true
                }
            }
        } else binding.yearDateCheck.post {
            binding.yearDateCheck.isChecked = true
        }
    }

    /**
     * Callback from WeeklyAdapter; position is the row index, which is also the key saved in
     * repeatOnWeekdays.
     */
    private fun onWeekSelect(position: Int, weekName: String, isSelected: Boolean) {
        if (isSelected) {
            selectedWeekList[position] = weekName
        } else {
            selectedWeekList.remove(position)
        }
    }

    private fun bindWeekView() {
        // The list order fixes the indices: 0 is Sunday through 6 for Saturday.
        val weekList = listOf(
            WeekModel("Sunday", false),
            WeekModel("Monday", false),
            WeekModel("Tuesday", false),
            WeekModel("Wednesday", false),
            WeekModel("Thursday", false),
            WeekModel("Friday", false),
            WeekModel("Saturday", false)
        )
        // Today's weekday is preselected only when there is no saved weekly pattern, so restored
        // days are not mixed with today.
        if (eventModel.rawRecPattern == null || !eventModel.rawRecPattern?.isWeekly!!) {
            val currentDate = TimeUtils.formatDate("EEEE", Date())

            for (item in weekList.indices) {
                val weekModel = weekList[item]
                // Case is ignored when matching today's weekday name.
                if (weekModel.weekDay.equals(currentDate, true)) {
                    selectedWeekList[item] = weekModel.weekDay
                    weekModel.isSelected = true
                }
            }
        }
        val adapter = WeeklyAdapter(weekList, ::onWeekSelect)
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.weekList.layoutManager = layoutManager
        binding.weekList.adapter = adapter
    }

    private fun bindMonthView() {
        // The two month boxes clear each other; unchecking the date box also disables its field,
        // while unchecking the custom box does nothing on its own.
        binding.monthDateCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.monthCustomCheck.isChecked = false
                binding.monthDateTxt.isEnabled = true
                toggleMonthCustomView(false)
            } else binding.monthDateTxt.isEnabled = false
        }
        binding.monthCustomCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.monthDateCheck.isChecked = false
                toggleMonthCustomView(true)
            }
        }
        binding.monthDateTxt.setOnClickListener {
            bindDateToView(binding.monthDateTxt)
        }
        // Both date fields start with today's date until a picker or restore changes them.
        val displayDate = TimeUtils.getDisplayDate(TimeUtils.getTimeStamp(Calendar.getInstance()))
        binding.monthDateTxt.setText(displayDate)
    }

    private fun bindYearView() {
        // The year boxes clear each other like the month ones, but the year date field is never
        // disabled.
        binding.yearDateCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.yearCustomCheck.isChecked = false
                toggleYearCustomView(false)
            }
        }
        binding.yearCustomCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.yearDateCheck.isChecked = false
                toggleYearCustomView(true)
            }
        }
        binding.yearDateTxt.setOnClickListener {
            bindDateToView(binding.yearDateTxt)
        }
        val displayDate = TimeUtils.getDisplayDate(TimeUtils.getTimeStamp(Calendar.getInstance()))
        binding.yearDateTxt.setText(displayDate)
    }

    private fun bindEndDateView() {
        // The end date starts as now and shows today's date.
        endDateCalendar = Calendar.getInstance()
        val displayDate = TimeUtils.getDisplayDate(TimeUtils.getTimeStamp(endDateCalendar!!))
        binding.endEventDateTxt.setText(displayDate)
        binding.endEventDateCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.endEventDateTxt.isEnabled = true
                setTextColorRes(binding.endEventDateTxt, R.color.colorBlack)
                binding.noEndCheck.isChecked = false
            }
        }
        binding.noEndCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.endEventDateTxt.isEnabled = false
                setTextColorRes(binding.endEventDateTxt, R.color.secondary_grey)
                binding.endEventDateCheck.isChecked = false
            }
        }
        binding.endEventDateTxt.setOnClickListener {
            // The picker callback fills endDateCalendar in place, so it holds the chosen day once
            // a day is set, and the shown one if the picker is dismissed.
            endDateDialog(binding.endEventDateTxt, endDateCalendar!!)

        }
    }

    /**
     * False makes the fixed-date option active and greys and disables both ordinal spinners; true
     * does the reverse.
     */
    private fun toggleMonthCustomView(isSelected: Boolean) {
        val firstSpinnerItem = binding.monthFirstSpinner.selectedView as TextView
        val secondSpinnerItem = binding.monthSecondSpinner.selectedView as TextView
        if (isSelected.not()) {
            setTextColorRes(binding.monthDateTxt, R.color.colorBlack)
            setTextColorRes(firstSpinnerItem, R.color.secondary_grey)
            binding.monthFirstSpinner.isEnabled = false
            setTextColorRes(secondSpinnerItem, R.color.secondary_grey)
            binding.monthSecondSpinner.isEnabled = false
        } else {
            setTextColorRes(binding.monthDateTxt, R.color.secondary_grey)
            setTextColorRes(firstSpinnerItem, R.color.colorBlack)
            binding.monthFirstSpinner.isEnabled = true
            setTextColorRes(secondSpinnerItem, R.color.colorBlack)
            binding.monthSecondSpinner.isEnabled = true
        }
    }

    /**
     * Same as the month toggle but for the three yearly spinners.
     */
    private fun toggleYearCustomView(isSelected: Boolean) {
        val firstSpinnerItem = binding.yearFirstSpinner.selectedView as TextView
        val secondSpinnerItem = binding.yearSecondSpinner.selectedView as TextView
        val thirdSpinnerItem = binding.yearThirdSpinner.selectedView as TextView

        if (isSelected.not()) {
            setTextColorRes(binding.yearDateTxt, R.color.colorBlack)
            setTextColorRes(firstSpinnerItem, R.color.secondary_grey)
            binding.yearFirstSpinner.isEnabled = false
            setTextColorRes(secondSpinnerItem, R.color.secondary_grey)
            binding.yearSecondSpinner.isEnabled = false
            setTextColorRes(thirdSpinnerItem, R.color.secondary_grey)
            binding.yearThirdSpinner.isEnabled = false

        } else {
            setTextColorRes(binding.yearDateTxt, R.color.secondary_grey)
            setTextColorRes(firstSpinnerItem, R.color.colorBlack)
            binding.yearFirstSpinner.isEnabled = true
            setTextColorRes(secondSpinnerItem, R.color.colorBlack)
            binding.yearSecondSpinner.isEnabled = true
            setTextColorRes(thirdSpinnerItem, R.color.colorBlack)
            binding.yearThirdSpinner.isEnabled = true

        }
    }

    private fun endDateDialog(view: TextView, calendar: Calendar) {
        showDatePickerDialog(supportFragmentManager) { _, year, month, day ->
            calendar[year, month, day, 23, 59] = 59
            val displayDate = TimeUtils.getDisplayDate(TimeUtils.getTimeStamp(calendar))
            view.text = displayDate
        }
    }

    /**
     * The chosen date reaches only the TextView; prepareRecData reads it back from there.
     */
    private fun bindDateToView(view: TextView) {
        showDatePickerDialog(supportFragmentManager) { _, year, month, day ->
            val calendar = Calendar.getInstance()
            // Sets year, month and day of month, leaving the current time of day.
            calendar[year, month] = day
            val displayDate = TimeUtils.getDisplayDate(TimeUtils.getTimeStamp(calendar))
            view.text = displayDate
        }
    }

    override fun getLayoutResId() = R.layout.activity_event_recurrence

    /**
     * Positions in the frequency spinner's array, so this order must match that resource.
     */
    private object EventFrequencyIndexes {
        const val DAILY = 0
        const val WEEKLY = 1
        const val MONTHLY = 2
        const val YEARLY = 3
    }
}

/**
 * Changes reach the caller through the shared request model rather than a result Intent, as
 * nothing in this class calls setResult.
 */
fun openEventRecurrenceActivity(context: Activity, requestCode: Int) {
    context.startActivityForResult(Intent(context, EventRecurrenceActivity::class.java), requestCode)
}
