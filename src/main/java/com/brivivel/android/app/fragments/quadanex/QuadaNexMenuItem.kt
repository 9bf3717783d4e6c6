/*
 * Models the two bottom-menu actions offered for an organization representative: starting a video
 * call and sending a message. Each action fixes its own title string and icon drawable. Each
 * subclass is parceled by writing only its representative. Its CREATOR rebuilds the item by
 * reading that representative back, and the subclass type restores the resource ids.
 */
package com.brivivel.android.app.fragments.quadanex

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.BottomMenuItem
import com.brivivel.android.app.model.attendee.OrganizationRepresentative

sealed class QuadaNexMenuItem(
        val titleRes: Int,
        val iconRes: Int
) : BottomMenuItem {

    /**
     * Abstract so each data class declares the representative in its own constructor, which makes
     * it part of that class's equals, hashCode and copy.
     */
    abstract val representative: OrganizationRepresentative

    data class StartCall(
            override val representative: OrganizationRepresentative
    ) : QuadaNexMenuItem(R.string.video_call, R.drawable.ic_video_camera) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StartCall>
                    = object : Parcelable.Creator<StartCall> {
                override fun createFromParcel(parcel: Parcel): StartCall {
                    // Reads exactly what writeToParcel below wrote, so the two must stay in step.
                    return StartCall(
                            representative = OrganizationRepresentative.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<StartCall?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the representative goes into the parcel. titleRes and iconRes are fixed by the
            // subclass type, so they need not be stored.
            representative.writeToParcel(parcel, flags)
        }
    }

    data class SendMessage(
            override val representative: OrganizationRepresentative
    ) : QuadaNexMenuItem(R.string.send_a_message, R.drawable.ic_bubble) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SendMessage>
                    = object : Parcelable.Creator<SendMessage> {
                override fun createFromParcel(parcel: Parcel): SendMessage {
                    // Mirrors StartCall. The parcel carries no tag for the subclass, so the
                    // matching CREATOR must be used to read it.
                    return SendMessage(
                            representative = OrganizationRepresentative.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<SendMessage?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            representative.writeToParcel(parcel, flags)
        }
    }
}
