/*
 * Holds per-schedule display, notification and reminder preferences as an immutable data class,
 * made Parcelable so it can be passed through Android Bundles and Intents. writeToParcel and
 * CREATOR must stay in lockstep. Fields are written and read back in the same fixed order, with
 * enums sent by name, booleans as 0/1 ints, and the optional registration placed behind a 0/1
 * presence flag. Adding, removing or reordering a field in one without the other corrupts every
 * later read.
 */
package com.brivivel.android.app.data.reductor

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.model.registration.Registration
import com.brivivel.android.app.utils.Reminder

data class ScheduleConfig(
        val selectedTicketId: String? = null,
        val displayTimeZone: ScheduleTimeZoneType = ScheduleTimeZoneType.LOCAL,
        val scheduleMode: ScheduleMode = ScheduleMode.HIDDEN,
        val noModificationNotificationHidden: Boolean = false,
        val noTicketNotificationHidden: Boolean = false,
        val defaultReminder: Reminder = Reminder.MIN_10,
        val registration: Registration? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // The !! makes a null parcel throw immediately rather than silently writing nothing.
        dest!!.writeString(selectedTicketId)
        dest.writeString(displayTimeZone.name)
        dest.writeString(scheduleMode.name)
        dest.writeInt(if (noModificationNotificationHidden) 1 else 0)
        dest.writeInt(if (noTicketNotificationHidden) 1 else 0)
        dest.writeString(defaultReminder.name)

        // The presence flag lets the reader skip Registration's own reader when no registration
        // was written.
        if (registration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            registration.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleConfig> = object : Parcelable.Creator<ScheduleConfig> {
            override fun createFromParcel(source: Parcel): ScheduleConfig {
                // Reads must follow writeToParcel's order exactly, and valueOf only accepts a name
                // that exists in the current enum.
                return ScheduleConfig(
                        selectedTicketId = source.readString(),
                        displayTimeZone = ScheduleTimeZoneType.valueOf(source.readString()),
                        scheduleMode = ScheduleMode.valueOf(source.readString()),
                        noModificationNotificationHidden = source.readInt() != 0,
                        noTicketNotificationHidden = source.readInt() != 0,
                        defaultReminder = Reminder.valueOf(source.readString()),
                        registration = if (source.readInt() == 0) {
                            null
                        } else {
                            Registration.CREATOR.createFromParcel(source)
                        }
                )
            }

            override fun newArray(size: Int): Array<ScheduleConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
