/*
 * Represents a user assigned as a coordinator of an event, and acts as a calendar filter choice
 * through ICalendarFilter. Its display name is not stored. Each time it is read, it is looked up
 * by fkUserId in the coordinators list held by AppManager's bootstrap data. The object is parceled
 * as three longs and a string, in a fixed order.
 */
package com.garlavan.staffapp.model.calendar

import android.os.Parcel
import android.os.Parcelable
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.google.gson.annotations.SerializedName

data class EventCoordinator(
    @SerializedName("id") val vId: Long,
    @SerializedName("fk_user_id") val fkUserId : Long,
    @SerializedName("fk_event_id") val fkEventId: Long,
    @SerializedName("e_coordinator_type")  val eCoordinatorType: String
):ICalendarFilter(), Parcelable {

    /**
     * Returns the name of the first coordinator whose vId equals this record's fkUserId, not its
     * own vId. It gives an empty string when the bootstrap data or its list is null, or when
     * nothing matches.
     */
    override val name: String
        get() {
            AppManager.instance.bootStrapData?.coordinators?.let {
                for (coordinator in it) {
                    if (coordinator.vId == fkUserId) {
                        return coordinator.name
                    }
                }
            }
            return ""
        }

    /**
     * The filter id is this assignment's own record id, not the coordinator's user id.
     */
    override val id: Long
        get() = vId

    /**
     * The !! on readString depends on writeToParcel having written the non-null eCoordinatorType
     * at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vId)
        parcel.writeLong(fkUserId)
        parcel.writeLong(fkEventId)
        parcel.writeString(eCoordinatorType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class a static CREATOR field, which Android
     * needs to rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EventCoordinator> {
        override fun createFromParcel(parcel: Parcel): EventCoordinator {
            return EventCoordinator(parcel)
        }

        override fun newArray(size: Int): Array<EventCoordinator?> {
            return arrayOfNulls(size)
        }
    }
}
