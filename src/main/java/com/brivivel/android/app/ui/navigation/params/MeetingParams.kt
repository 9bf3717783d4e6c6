/*
 * Bundles a callee organization id, the callee attendee and an optional conversation as navigation
 * params, and flattens them into a Parcel. Writing and reading must keep the same order: the id
 * string, the parcelable attendee, then an int flag, followed by the conversation only when the
 * flag is non-zero.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.ui.navigation.ContentParams

data class MeetingParams(val calleeOrganizationId : String,
                         val callee : Attendee,
                         var conversation: Conversation? = null) : ContentParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(calleeOrganizationId)
        out.writeParcelable(callee, flags)
        // The int marker tells the reader whether a conversation follows: 0 means null, and 1
        // means the conversation's own fields come next.
        conversation.let { conversation ->
            if (conversation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                conversation.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<MeetingParams> = object : Parcelable.Creator<MeetingParams> {
            override fun createFromParcel(parcel: Parcel) : MeetingParams {
                val organizationId = parcel.readString()
                // Passing this class's loader lets the attendee's concrete Parcelable class be
                // resolved while unmarshalling.
                val callee = parcel.readParcelable<Attendee>(MeetingParams::class.java.classLoader)
                var conversation: Conversation? = null
                if (parcel.readInt() != 0) {
                    conversation = Conversation.CREATOR.createFromParcel(parcel)
                }
                return MeetingParams(organizationId, callee, conversation)
            }

            override fun newArray(size: Int) : Array<MeetingParams?> = arrayOfNulls(size)
        }
    }
}
