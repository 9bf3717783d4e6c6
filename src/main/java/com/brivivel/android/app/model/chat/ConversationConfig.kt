/*
 * Describes the setup of a conversation, made of a type string and a ConversationParty. It is
 * parceled as the type string followed by the party, which is written inline by its own
 * writeToParcel. CREATOR reads the type and then calls ConversationParty.CREATOR at the same
 * position, so the two sides must keep this order.
 */
package com.brivivel.android.app.model.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Conversation configuration POJO API client.
 */
data class ConversationConfig(
        val type: String,
        val participants: ConversationParty
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here (type, then participants) must stay in step with createFromParcel below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type)
            participants.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationConfig> = object : Parcelable.Creator<ConversationConfig> {
            override fun createFromParcel(parcel: Parcel): ConversationConfig {
                return parcel.let {
                    ConversationConfig(
                            type = it.readString(),
                            participants = ConversationParty.CREATOR.createFromParcel(it)
                    )
                }
            }

            override fun newArray(size: Int): Array<ConversationConfig?> = arrayOfNulls(size)
        }
    }
}
