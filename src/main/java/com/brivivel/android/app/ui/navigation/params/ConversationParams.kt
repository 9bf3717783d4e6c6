/*
 * Wraps a conversation with display options (event label, in-meeting mode, bottom padding) as
 * navigation content that round-trips through a Parcel in a fixed field order.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.ui.navigation.ContentParams

data class ConversationParams(
        val conversation: Conversation,
        val showEventLabel: Boolean = false,
        val isShowInMeeting: Boolean = false,
        val bottomPadding: Int = 0
) : ContentParams {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ConversationParams> {
            // Must mirror writeToParcel exactly: the conversation, two booleans stored as 1/0
            // ints, then the raw padding int. Reordering either side shifts every later read.
            override fun createFromParcel(parcel: Parcel) = ConversationParams(
                    Conversation.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<ConversationParams>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        conversation.writeToParcel(dest, flags)
        dest.writeInt(if (showEventLabel) 1 else 0)
        dest.writeInt(if (isShowInMeeting) 1 else 0)
        dest.writeInt(bottomPadding)
    }
}
