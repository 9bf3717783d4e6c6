/*
 * Foreground color span that also carries an attendee id, so mention text keeps both its color and
 * its attendee. When parceled, the parent's color data is written first and the id after it, and
 * the parcel constructor reads them back in that same order.
 */
package com.brivivel.android.app.utils.helpers

import android.os.Parcel
import android.text.style.ForegroundColorSpan

class AttendeeMentionSpan : ForegroundColorSpan {

    val attendeeId: String

    constructor(mentionColor: Int, attendeeId: String) : super(mentionColor) {
        this.attendeeId = attendeeId
    }

    // Parcelable implementation

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(attendeeId)
    }

    constructor(parcel: Parcel) : super(parcel) {
        attendeeId = parcel.readString()!!
    }
}
