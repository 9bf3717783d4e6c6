/*
 * Wraps a Reminder as a parcelable bottom-menu entry by writing only the reminder's name to the
 * parcel and rebuilding it from that name through Reminder.valueOf.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.fragments.BottomMenuItem
import com.brivivel.android.app.utils.Reminder

data class ReminderItem(var reminder: Reminder) : BottomMenuItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reminder.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderItem> = object : Parcelable.Creator<ReminderItem> {
            // The !! throws if the parcel holds a null string where the name should be.
            override fun createFromParcel(source: Parcel) = ReminderItem(Reminder.valueOf(source.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<ReminderItem>(size)
        }
    }
}
