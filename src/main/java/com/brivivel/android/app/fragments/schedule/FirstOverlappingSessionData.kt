/*
 * Parcelable value that pairs a session with one session it overlaps, plus the count of overlapped
 * sessions, for the row drawn by FirstOverlappingSessionDelegate. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: session, then overlappedSession, then
 * the count.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.model.features.items.Session

internal data class FirstOverlappingSessionData(
        val session: Session,
        val overlappedSession: Session,
        val overlappedSessionsCount: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(session, flags)
        parcel.writeParcelable(overlappedSession, flags)
        parcel.writeInt(overlappedSessionsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FirstOverlappingSessionData> = object : Parcelable.Creator<FirstOverlappingSessionData> {
            override fun createFromParcel(parcel: Parcel): FirstOverlappingSessionData {
                // Both sessions are read with this class's class loader, and the !! makes reading
                // throw if a null session was written.
                return FirstOverlappingSessionData(
                        parcel.readParcelable<Session>(FirstOverlappingSessionData::class.java.classLoader)!!,
                        parcel.readParcelable<Session>(FirstOverlappingSessionData::class.java.classLoader)!!,
                        parcel.readInt())
            }

            // Gives a null-filled array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<FirstOverlappingSessionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
