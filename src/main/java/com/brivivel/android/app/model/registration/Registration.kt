/*
 * Describes a registration's schedule settings, tickets and session info, and flattens it into an
 * Android Parcel and back. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together.
 * Booleans travel as ints 1 or 0, and each list is preceded by its size.
 */
package com.brivivel.android.app.model.registration

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class Registration(
        val registrationEventId: String? = null,
        val scheduleType: String = "personalized",
        val overlapEnabled: Boolean = false,
        val modificationEnabled: Boolean = false,
        val modificationEndDatetime: LocalDateTime? = null,
        val showRemainingSessions: Boolean = true,
        val tickets: List<RegistrationTicket> = emptyList(),
        val sessions: List<SessionRegistrationInfo> = emptyList()
) : Parcelable {

    /**
     * The comparison is exact and case-sensitive, so even "Personalized" returns true.
     */
    fun isNotPersonalized(): Boolean  {
        return scheduleType != "personalized"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(registrationEventId)
            writeString(scheduleType)
            writeInt(if (overlapEnabled) 1 else 0)
            writeInt(if (modificationEnabled) 1 else 0)
            // Writing it as Serializable allows a null end time; the reader casts it back to
            // LocalDateTime?.
            writeSerializable(modificationEndDatetime)
            writeInt(if (showRemainingSessions) 1 else 0)
            writeInt(tickets.size)
            // Each ticket is written inline without a class header, which is why the reader calls
            // RegistrationTicket.CREATOR directly instead of readParcelable.
            tickets.forEach { it.writeToParcel(this, flags) }
            writeInt(sessions.size)
            sessions.forEach { writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Registration> {
        override fun createFromParcel(parcel: Parcel): Registration {
            // Each size read bounds a range, so a count of 0 yields an empty list; sessions are
            // resolved through Registration's class loader from the class name that
            // writeParcelable stored.
            return Registration(
                    registrationEventId = parcel.readString(),
                    scheduleType = parcel.readString(),
                    overlapEnabled = parcel.readInt() != 0,
                    modificationEnabled = parcel.readInt() != 0,
                    modificationEndDatetime = parcel.readSerializable() as LocalDateTime?,
                    showRemainingSessions = parcel.readInt() != 0,
                    tickets = (0 until parcel.readInt()).map { RegistrationTicket.CREATOR.createFromParcel(parcel) },
                    sessions = (0 until parcel.readInt()).map { parcel.readParcelable<SessionRegistrationInfo>(Registration::class.java.classLoader) }
            )
        }

        override fun newArray(size: Int): Array<Registration?> {
            return arrayOfNulls(size)
        }
    }
}
