/*
 * Parcelable navigation parameters that wrap one RegistrationTicket. The parcel holds only the
 * ticket's own data, with nothing written around it.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.ui.navigation.ContentParams

data class TicketRegistrationParams(val ticket: RegistrationTicket) : ContentParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads straight through RegistrationTicket.CREATOR. Any field added to
        // this class must be written here and read there in the same order.
        ticket.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketRegistrationParams> = object : Parcelable.Creator<TicketRegistrationParams> {
            override fun createFromParcel(parcel: Parcel): TicketRegistrationParams {
                return TicketRegistrationParams(RegistrationTicket.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TicketRegistrationParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
