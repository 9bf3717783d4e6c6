/*
 * Holds a snapshot of a web player's playback values and flattens it into a Parcel so it can be
 * passed between Android components. writeToParcel writes the six fields in a fixed order, with
 * booleans as 1 or 0 ints and the rest as floats. CREATOR.createFromParcel reads them back in that
 * same order, so the two sides must be changed together.
 */
package com.brivivel.android.app.utils.stream.webplayer

import android.os.Parcel
import android.os.Parcelable

/**
 * Playback state of a web stream player.
 */
data class WebStreamState(
    val playing: Boolean = false,
    val isBuffering: Boolean = false,

    val position: Float = -1f,

    val volume: Float = -1f,
    val muted: Boolean = false,

    val speed: Float = 1f,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (playing) 1 else 0)
        parcel.writeInt(if (isBuffering) 1 else 0)
        parcel.writeFloat(position)
        parcel.writeFloat(volume)
        parcel.writeInt(if (muted) 1 else 0)
        parcel.writeFloat(speed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebStreamState> {
        override fun createFromParcel(parcel: Parcel): WebStreamState {
            // Arguments are positional and match the write order: playing, isBuffering, position,
            // volume, muted, speed. Any nonzero int reads back as true.
            return WebStreamState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<WebStreamState?> {
            return arrayOfNulls(size)
        }
    }
}
