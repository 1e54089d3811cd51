/*
 * Keeps the signed-in user, selected facility, residents, staff, activity bootstrap data and saved
 * filter choices, each held in memory and mirrored as Gson JSON in SharedPrefsManager under the
 * keys in the companion object. Setters write both the field and the stored JSON. The cached
 * getters read the stored string and parse it only while the field is still null, so the first
 * read after a process restart fills the field from storage. Filter getters keep no field and
 * parse storage on every call. The calendar event being edited, and its request model and
 * attendees, stay in memory only.
 */
package com.garlavan.staffapp.managers

import com.garlavan.staffapp.model.ActivityBootStrapResponse
import com.garlavan.staffapp.model.Facility
import com.garlavan.staffapp.model.Resident
import com.garlavan.staffapp.model.Staff
import com.garlavan.staffapp.model.User
import com.garlavan.staffapp.model.calendar.CEventRequestModel
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.model.calendar.EventAttendance
import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.garlavan.staffapp.model.groups.FacilityGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Private constructor; the single shared object comes from getInstance, so every caller sees the
 * same cached fields.
 */
class AppManager private constructor() {

    private var currentUser: User? = null
    private var activeResidents: List<Resident>? = null
    private var staffs: List<Staff>? = null
    private var activityBootStrapData: ActivityBootStrapResponse? = null
    private var selectedFacility: Facility? = null
    /**
     * Created lazily by getEventRequestModel and dropped by destroyEventRequestModel, so it holds
     * one event draft at a time.
     */
    private var eventRequestModel: CEventRequestModel? = null
    @JvmField var selectedEvent: CalendarEvent? = null
    @JvmField var selectedEventAttendees: ArrayList<EventAttendance>? = null

    fun getSelectedEventAttendees(): ArrayList<EventAttendance>? {
        return selectedEventAttendees
    }

    fun setSelectedEventAttendees(selectedEventAttendees: ArrayList<EventAttendance>?) {
        this.selectedEventAttendees = selectedEventAttendees
    }


    /**
     * Returns the same model on each call until destroyEventRequestModel sets the field back to
     * null; the next call then builds an empty one.
     */
    fun getEventRequestModel(): CEventRequestModel {
        if (null == eventRequestModel) eventRequestModel = CEventRequestModel()
        return eventRequestModel!!
    }

    /**
     * Clears the selection marks that event editing leaves on the shared bootstrap lists:
     * locations and the service level, department and coordinator items are unchecked, and
     * dimension percentages are set to 0.
     */
    fun destroyEventRequestModel() {
        val bootStrapData = getBootStrapData()
        if (bootStrapData != null) {
            val locations = bootStrapData.locations
            if (!locations.isNullOrEmpty()) locations.forEach { it.checked = false }
            val dimensions = bootStrapData.dimensions
            if (!dimensions.isNullOrEmpty()) dimensions.forEach { it.dimension!!.percentage = 0.0.toFloat() }
            val serviceLevel = bootStrapData.serviceLevels
            if (!serviceLevel.isNullOrEmpty()) serviceLevel.forEach { it.isChecked = false }
            val departments = bootStrapData.departments
            if (!departments.isNullOrEmpty()) departments.forEach { it.isChecked = false }
            val coordinators = bootStrapData.coordinators
            if (!coordinators.isNullOrEmpty()) coordinators.forEach { it.isChecked = false }
            // Writes the reset lists back so the JSON in storage matches them; otherwise the old
            // marks would come back once the field is reloaded from storage.
            setBootStrapData(bootStrapData)
        }
        eventRequestModel?.clearAll()
        // Setting the field to null makes the next getEventRequestModel start from a new, empty
        // model.
        eventRequestModel = null
    }

    fun setSelectedEvent(event: CalendarEvent) {
        selectedEvent = event
    }

    fun getSelectedEvent() = selectedEvent

    /**
     * Stores the whole facility as JSON. This differs from setSelectedFacility, which only stores
     * its name.
     */
    fun saveSelectedFacility(facility: Facility) {
        selectedFacility = facility
        val jsonString = Gson().toJson(facility)
        SharedPrefsManager.getInstance().putData(FACILITY_DATA, jsonString)
    }

    fun getSelectedFacility(): Facility? {
        val data = SharedPrefsManager.getInstance().getStringData(FACILITY_DATA)
        // When the field is already set it wins over storage. When storage is empty it is returned
        // as it is, and may be null.
        if (data.isNotEmpty() && selectedFacility == null) {
            selectedFacility = Gson().fromJson(data, Facility::class.java)
        }
        return selectedFacility
    }

    /**
     * Only residents whose isArchived is 0 are kept, in the field and in storage. For example,
     * input flags 0, 1, 0 leave two residents.
     */
    fun setResidents(residents: List<Resident>) {
        activeResidents = residents.filter { it.isArchived == 0 }
        // The TypeToken keeps the element type, so Gson writes and reads Resident objects rather
        // than untyped maps.
        val typeToken = object : TypeToken<List<Resident>>() {}.type
        val jsonString = Gson().toJson(activeResidents, typeToken)
        SharedPrefsManager.getInstance().putData(RESIDENT_DATA, jsonString)
    }

    fun getActiveResidents(): List<Resident>? {
        val data = SharedPrefsManager.getInstance().getStringData(RESIDENT_DATA)
        if (data.isNotEmpty() && activeResidents == null) {
            val typeToken = object : TypeToken<List<Resident>>() {}.type
            activeResidents = Gson().fromJson(data, typeToken)
        }
        return activeResidents
    }

    fun setStaffs(fStaffs: List<Staff>) {
        staffs = fStaffs
        val typeToken = object : TypeToken<List<Staff>>() {}.type
        val jsonString = Gson().toJson(staffs, typeToken)
        SharedPrefsManager.getInstance().putData(STAFF_DATA, jsonString)
    }

    fun getStaffs(): List<Staff>? {
        val data = SharedPrefsManager.getInstance().getStringData(STAFF_DATA)
        if (data.isNotEmpty() && staffs == null) {
            val typeToken = object : TypeToken<List<Staff>>() {}.type
            staffs = Gson().fromJson(data, typeToken)
        }
        return staffs
    }

    fun setUser(user: User) {
        currentUser = user
        val jsonString = Gson().toJson(user)
        SharedPrefsManager.getInstance().putData(USER_DATA, jsonString)
    }

    fun getCurrentUser(): User? {
        val data = SharedPrefsManager.getInstance().getStringData(USER_DATA)
        if (data.isNotEmpty() && currentUser == null) {
            currentUser = Gson().fromJson(data, User::class.java)
        }
        return currentUser
    }

    /**
     * Stores only the facility name under FACILITY_NAME, which getSelectedFaciltyName reads back;
     * the cached Facility object is left as it is.
     */
    fun setSelectedFacility(facility: Facility) {
        SharedPrefsManager.getInstance().putData(FACILITY_NAME, facility.vName)
    }

    fun getSelectedFaciltyName(): String {
        return SharedPrefsManager.getInstance().getStringData(FACILITY_NAME)
    }

    fun getSelectedFacilityId(): Long {
        // Read under a literal key, not one of the companion constants.
        return SharedPrefsManager.getInstance().getLongData("SELECTED_COMMUNITY_ID")
    }

    /**
     * Property forms of the accessors above and below, as most callers read them.
     */
    @get:JvmName("selectedFacilityId")
    val selectedFacilityId: Long get() = getSelectedFacilityId()

    var bootStrapData: ActivityBootStrapResponse?
        @JvmName("bootStrapData") get() = getBootStrapData()
        /**
         * Passes the value straight to setBootStrapData, which also stores it as JSON.
         */
        @JvmName("bootStrapData") set(data) = setBootStrapData(data!!)

    var selectedCalendarFilters: HashMap<String, ArrayList<Long>>
        @JvmName("selectedCalendarFilters") get() = getSelectedCalendarFilters()
        @JvmName("selectedCalendarFilters") set(filters) = setSelectedCalendarFilters(filters)

    @get:JvmName("selectedResidentFilters")
    val selectedResidentFilters: ArrayList<FacilityGroup> get() = getSelectedResidentFilters()

    fun setBootStrapData(data: ActivityBootStrapResponse) {
        activityBootStrapData = data
        val jsonString = Gson().toJson(data)
        SharedPrefsManager.getInstance().putData(BOOTSTRAP_DATA, jsonString)
    }

    fun getBootStrapData(): ActivityBootStrapResponse? {
        val data = SharedPrefsManager.getInstance().getStringData(BOOTSTRAP_DATA)
        if (data.isNotEmpty() && activityBootStrapData == null) {
            activityBootStrapData = Gson().fromJson(data, ActivityBootStrapResponse::class.java)
        }
        return activityBootStrapData
    }

    /**
     * Each key holds its own map, from a filter category name to the selected ids, stored as JSON.
     */
    fun setSelectedFilters(key: String, filters: HashMap<String, ArrayList<Long>>) {
        val typeToken = object : TypeToken<HashMap<String, ArrayList<Long>>>() {}.type
        val jsonString = Gson().toJson(filters, typeToken)
        SharedPrefsManager.getInstance().putData(key, jsonString)
    }

    fun removeSelectedFilters(key: String) {
        // An empty string counts as "no filters": getSelectedFilters returns an empty map for it.
        SharedPrefsManager.getInstance().putData(key, "")
    }

    /**
     * Parses a new map on every call. Changing the returned map changes nothing in storage until
     * it is passed back to setSelectedFilters.
     */
    fun getSelectedFilters(key: String): HashMap<String, ArrayList<Long>> {
        val data = SharedPrefsManager.getInstance().getStringData(key)
        return if (data.isNotEmpty()) {
            val typeToken = object : TypeToken<HashMap<String, ArrayList<Long>>>() {}.type
            Gson().fromJson(data, typeToken)
        } else {
            hashMapOf()
        }
    }

    fun setSelectedCalendarFilters(filters: HashMap<String, ArrayList<Long>>) {
        setSelectedFilters(CALENDAR_FILTERS, filters)
    }

    /**
     * Also clears the announcement filters, so one reset clears both views.
     */
    fun removeSelectedCalendarFilters() {
        removeSelectedFilters(CALENDAR_FILTERS)
        removeSelectedFilters(ANNOUNCEMENT_FILTER)
    }

    fun getSelectedCalendarFilters(): HashMap<String, ArrayList<Long>> {
        return getSelectedFilters(CALENDAR_FILTERS)
    }

    fun setSelectedResidentFilters(filters: ArrayList<ICalendarFilter>) {
        val typeToken = object : TypeToken<ArrayList<ICalendarFilter>>() {}.type
        val jsonString = Gson().toJson(filters, typeToken)
        SharedPrefsManager.getInstance().putData(RESIDENT_FILTERS, jsonString)
    }

    fun removeSelectedResidentFilters() {
        SharedPrefsManager.getInstance().putData(RESIDENT_FILTERS, "")
    }

    /**
     * Parsed into FacilityGroup items. An empty or cleared entry gives a new empty list.
     */
    fun getSelectedResidentFilters(): ArrayList<FacilityGroup> {
        val data = SharedPrefsManager.getInstance().getStringData(RESIDENT_FILTERS)
        return if (data.isNotEmpty()) {
            val typeToken = object : TypeToken<ArrayList<FacilityGroup>>() {}.type
            Gson().fromJson(data, typeToken)
        } else {
            arrayListOf()
        }
    }

    companion object {
        const val ANNOUNCEMENT_FILTER = "ANNOUNCEMENT_FILTER"
        private const val BOOTSTRAP_DATA = "BOOTSTRAP_DATA"
        private const val CALENDAR_FILTERS = "CALENDAR_FILTERS"
        private const val RESIDENT_FILTERS = "RESIDENT_FILTERS"
        private const val FACILITY_NAME = "FACILITY_NAME"
        private const val FACILITY_DATA = "FACILITY_DATA"
        private const val USER_DATA = "USER_DATA"
        private const val STAFF_DATA = "STAFF_DATA"
        private const val RESIDENT_DATA = "RESIDENT_DATA"


        /**
         * Volatile, so a value written by one thread can be seen by the others.
         */
        @Volatile
        private var manager: AppManager? = null

        @get:JvmName("instance")
        val instance: AppManager get() = getInstance()

        /**
         * Every call locks the companion object. Creation happens only inside the lock, so
         * concurrent first calls still produce a single instance.
         */
        fun getInstance(): AppManager {
            synchronized(this) {
                if (manager == null) {
                    manager = AppManager()
                }
                return manager!!
            }
        }
    }
}
