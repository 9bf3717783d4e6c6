/*
 * Describes one registration ticket and its session id lists, and flattens it into an Android
 * Parcel and back. Strings and string lists use the Parcel helpers, and each nullable Boolean gets
 * a presence flag. createFromParcel reads positionally in the same order as writeToParcel, relying
 * on Kotlin evaluating constructor arguments left to right.
 */
package com.brivivel.android.app.model.registration

import android.os.Parcel
import android.os.Parcelable

data class RegistrationTicket(val id: String,
                              val ticketName: String,
                              val attendeeName: String,
                              val accessToken: String?,
                              val isRegisteredForSessions: Boolean?,
                              val sessionRegistrationLaunched: Boolean?,
                              val optionalSessions: List<String> = emptyList(),
                              val includedSessions: List<String> = emptyList(),
                              val allowedSessions: List<String> = emptyList()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(ticketName)
            writeString(attendeeName)
            writeString(accessToken)
            // Null is written as a single 0; otherwise a flag of 1 is followed by the value, so
            // true becomes 1,1 and false becomes 1,0.
            if (isRegisteredForSessions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isRegisteredForSessions) 1 else 0)
            }
            if (sessionRegistrationLaunched == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (sessionRegistrationLaunched) 1 else 0)
            }
            // The three lists are read back with createStringArrayList in this same order.
            writeStringList(optionalSessions)
            writeStringList(includedSessions)
            writeStringList(allowedSessions)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationTicket> {
        /**
         * The arguments are positional. Each inline if reads the flag, then reads the value only
         * when the flag is nonzero, mirroring the writer.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationTicket {
            return RegistrationTicket(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RegistrationTicket?> {
            return arrayOfNulls(size)
        }
    }
}
