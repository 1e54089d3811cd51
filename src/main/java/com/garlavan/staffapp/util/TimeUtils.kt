package com.garlavan.staffapp.util

import android.annotation.SuppressLint
import android.text.format.DateFormat
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.LocalDate

/*
TimeUtils  : A class that contains time utility methods.
 */
@SuppressLint("SimpleDateFormat")
object TimeUtils {
    /**
     * All in milliseconds; WEEK is 604,800,000, which still fits in Int.
     */
    private const val SECOND = 1000
    private const val MINUTE = SECOND * 60
    private const val HOUR = MINUTE * 60
    private const val DAY = HOUR * 24
    private const val WEEK = DAY * 7
    private const val TEN_MINUTES = MINUTE * 10
    const val EVENT_CREATE_DATE_FORMAT="EEE, MMM dd, yyyy"
    const val EVENT_CREATE_TIME_FORMAT="hh:mm a"
    const val SECTION_DATE_FORMAT="EEEE, MMMM dd, yyyy"

    // Variable that keeps the last interaction time.
    private var lastInteractionTime = System.currentTimeMillis()

    // DateTime formats used to get parsed timestamp.
    private val DATE_FORMAT_EEE = SimpleDateFormat("EEE", Locale.US)
    private val DATE_FORMAT_yyyy = SimpleDateFormat("yyyy", Locale.US)
    private val DATE_FORMAT_dd = SimpleDateFormat("dd", Locale.US)
    private val DATE_FORMAT_EEE_MMMdd = SimpleDateFormat("EEE MMM dd", Locale.US)
    private val DATE_FORMAT_ddMMyyyy = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private val DATE_FORMAT_MMddyy = SimpleDateFormat("MM/dd/yy", Locale.US)
    private val DATE_FORMAT_MMMddyyyy = SimpleDateFormat("MMM dd, yyyy", Locale.US)


    /**
     * displayDate : Displays formatted date . like (Jul 09, 2019). This method accepts timestamp as an argument.
     */
    fun getDisplayDate(unixTimeStamp : Long): String {
        // Takes seconds, so 90 becomes 90000 ms.
        val date = Date(unixTimeStamp*1000)
        return  DATE_FORMAT_MMMddyyyy.format(date)
    }

    /**
     * displayHeaderDate : returns date formated like (Thursday, July 02, 2020)
     */
    @SuppressLint("SimpleDateFormat")
    fun convertTimeStampForSectionHeader(unixTimeStamp : Long): String {
        // Takes seconds, unlike convertTimeStampForGivenFormat, which takes milliseconds.
        return convertTimeStampForGivenFormat(unixTimeStamp*1000, SECTION_DATE_FORMAT)
    }
    fun convertTimeStampForGivenFormat(unixTimeStamp: Long,format: String): String {
        val date = Date(unixTimeStamp)
        val formatter =SimpleDateFormat(format, Locale.US)
        return formatter.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun convertDateStringForSectionHeader(dateTime : String): Calendar {
        val formatter = SimpleDateFormat(SECTION_DATE_FORMAT, Locale.US)
        var date: Date? = null
        try {
            date = formatter.parse(dateTime)
        } catch (e: ParseException) {
            Log.e("CalendarError", e.localizedMessage, e)
        }
        // If parsing fails, the calendar keeps the current time.
        val cal = Calendar.getInstance()
        if (date != null) {
            cal.time = date
        }
        return cal
    }
    /**
     * getTimeHMMa : gets time formatted like (02:34 AM) from a timestamp in seconds.
     */
    fun getTimeHMMa(timestamp: Long): String {
        var dateText = ""
        try {
            var cal = Calendar.getInstance()
            cal.timeInMillis = timestamp * 1000
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            dateText = format.format(cal.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dateText
    }

    fun getTimeStamp(calendar: Calendar): Long {
        // Truncates to whole seconds, so 1999 ms gives 1.
        return calendar.timeInMillis/1000
    }

    /**
     * getFormatedDate : accepts two arguments string date and format which to get formatted date.
     */
    fun getFormatedDate(dateTime: String, format: String): String {
        var date: Date? = null
        // Input must look like "MMM dd, yyyy"; if it fails to parse, date stays null and the !!
        // below throws.
        var formatter = DATE_FORMAT_MMMddyyyy
        try {
            date = formatter.parse(dateTime)
        } catch (e: ParseException) {
            Log.e("CalendarError", e.localizedMessage, e)
        }

        formatter = SimpleDateFormat(format, Locale.US)
        return formatter.format(date!!)
    }

    /**
     * formatDate : accepts two arguments format(code to format date) and date returns the date in specified format
     */
    fun formatDate(format: String, date: Date): String {
        return DateFormat.format(format, date) as String

    }
    /**
     * Get Display Timestamp. this accept timaestamp as an argument and based on time difference returns
     * formatted date.
     *
     * **calculates time difference (current time - sent time).
     * returns the condition based string -> (time). like (now, 2 mins ago,
     * 1 hour ago, Wed, 07/04/19 AT 09:45 AM)
     */

    fun getDisplayTime(timeStamp: Long): String? {
        // Takes seconds, like getTimeHMMa above.
        val mills = timeStamp * 1000
        var displayDate: String? = null
        // Millsseconds
        val currentTime = System.currentTimeMillis()
        // Millsseconds.
        val timeDiff = currentTime - mills
        // Future timestamps give a negative difference and also show "now".
        if (timeDiff < MINUTE) {
            displayDate = "now" // displayed now as an result.
        } else if (timeDiff < HOUR) { // less than hour
            // Integer division, so 119 seconds shows "1 min ago".
            val minutes = timeDiff / MINUTE
            displayDate = "$minutes min" + (if (minutes > 1) "s" else "") + " ago" //displayed min
        } else if (timeDiff < DAY && DATE_FORMAT_dd.format(mills) == DATE_FORMAT_dd.format(currentTime)) {
            val hours = timeDiff / HOUR
            displayDate = "$hours hour" + (if (hours > 1) "s" else "") + " ago" // display hours
        } else if (timeDiff < WEEK) {
            // Under a week shows only the weekday name, with no time.
            displayDate = DATE_FORMAT_EEE.format(mills) // display day
        } else {
            var dateFormat = DATE_FORMAT_MMddyy
            // The same calendar year drops the year and shows the weekday and month; otherwise
            // MM/dd/yy is used.
            if (DATE_FORMAT_yyyy.format(mills) == DATE_FORMAT_yyyy.format(currentTime))
                dateFormat = DATE_FORMAT_EEE_MMMdd

            dateFormat.timeZone = TimeZone.getDefault()
            displayDate = dateFormat.format(mills).uppercase(Locale.US) +" AT "+ getTimeHMMa(timeStamp) // displayed date at time
        }
        return displayDate
    }



}

/**
 * Mutates and returns the same instance, set to midnight of its day.
 */
fun Calendar.resetTimeFields() = also {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.MILLISECOND] = 0
}

fun Calendar.toLocalDate(): LocalDate = LocalDate.of(
    this[Calendar.YEAR],
    // calendar months are 0-indexed
    this[Calendar.MONTH] + 1,
    this[Calendar.DAY_OF_MONTH]
)

/**
 * Only year, month and day are set; the time fields are already zeroed.
 */
fun LocalDate.toCalendar(): Calendar = Calendar.getInstance().resetTimeFields().apply {
    timeZone
    // month count in calendar starts from 0
    set(year, monthValue - 1, dayOfMonth)
}
