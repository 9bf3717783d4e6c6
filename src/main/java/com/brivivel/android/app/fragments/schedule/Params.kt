/*
 * Carries the arguments of the overlap confirmation sheet through a Parcel: the overlapping
 * session, the sessions it overlaps and an optional zone. writeToParcel and createFromParcel must
 * keep the same field order, because a Parcel is read back sequentially.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.ui.navigation.ContentParams
import org.threeten.bp.ZoneId

data class Params(
        val session: Session,
        val overlappedSessions: List<Session>,
        val timezone: ZoneId? = null) : ContentParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(session, flags)
        // The size goes first so the reader knows how many parcelables follow before the zone.
        parcel.writeInt(overlappedSessions.size)
        overlappedSessions.forEach { parcel.writeParcelable(it, flags) }
        // Written as Serializable so a null zone survives the round trip. It is read back with a
        // nullable cast.
        parcel.writeSerializable(timezone)
    }

    companion object CREATOR : Parcelable.Creator<Params> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Params {
            val session = parcel.readParcelable<Session>(Params::class.java.classLoader)!!
            // An empty list writes 0 here, so the loop below does not run and an empty list is
            // rebuilt.
            val overlappedSessionsCount = parcel.readInt()
            // The capacity is pre-sized to the count. For a count of 3 the range 0..2 reads
            // exactly three sessions.
            val overlappedSessions = ArrayList<Session?>(overlappedSessionsCount).let {
                (0..overlappedSessionsCount-1).forEach { _ ->
                    it.add(parcel.readParcelable<Session>(Params::class.java.classLoader))
                }
                it
            }
            val timezone = parcel.readSerializable() as ZoneId?
            return Params(session, overlappedSessions as List<Session>, timezone)
        }

        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }
}
