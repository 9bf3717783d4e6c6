/*
 * Passes the arguments for a stream player screen through a Parcel. writeToParcel flattens the
 * close flag, the optional stream and the session id in that order, and CREATOR reads them back in
 * the same order. Any change to one side must be matched on the other.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.ui.navigation.ContentParams

data class StreamPlayerParams(val detachOnClose: Boolean = true,
                              val stream: WebStream? = null,
                              val sessionId: String? = null) : ContentParams {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StreamPlayerParams> {
            override fun newArray(size: Int): Array<StreamPlayerParams?> = arrayOfNulls(size)

            // The flag is read as a nonzero int, and the stream is read only when the marker
            // before it is nonzero.
            override fun createFromParcel(source: Parcel): StreamPlayerParams = StreamPlayerParams(
                    detachOnClose = source.readInt() != 0,
                    stream = if (0 != source.readInt()) WebStream.CREATOR.createFromParcel(source) else null,
                    sessionId = source.readString())
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (detachOnClose) 1 else 0)
        // A 1 or 0 marker comes before the stream so the reader knows whether WebStream data
        // follows. For a null stream, only the 0 is written.
        if (stream != null) {
            dest.writeInt(1)
            stream.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(sessionId)
    }
}
