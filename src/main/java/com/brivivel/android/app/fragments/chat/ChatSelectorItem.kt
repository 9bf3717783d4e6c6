/*
 * Defines a closed set of chat-type menu entries, each a singleton object carrying a title string
 * and an icon drawable. Each entry can travel through a Parcel and comes back as the same object.
 * The private constructor limits the entries to the nested objects.
 */
package com.brivivel.android.app.fragments.chat

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.BottomMenuItem

sealed class ChatSelectorItem private constructor(
        val titleId: Int,
        val iconId: Int
) : BottomMenuItem {

    object Direct : ChatSelectorItem(R.string.conversation_create_direct_title, R.drawable.ic_profile) {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Direct> {
            // Reads back the one placeholder int that writeToParcel wrote and returns the existing
            // object, so a round trip yields Direct itself rather than a copy. Both entries write
            // 1, so the CREATOR used, not the value, decides which entry comes back.
            override fun createFromParcel(parcel: Parcel): Direct {
                parcel.readInt()
                return Direct
            }

            override fun newArray(size: Int): Array<out Direct?> =
                    arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Must stay paired with createFromParcel, which reads exactly one int.
            out.writeInt(1)
        }
    }

    object Group : ChatSelectorItem(R.string.conversation_create_group_title, R.drawable.ic_group_chat) {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                parcel.readInt()
                return Group
            }

            override fun newArray(size: Int): Array<out Group?> =
                    arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
