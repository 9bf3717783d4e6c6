/*
 * Defines a closed, parcelable set of four meeting failure reasons as stateless singleton objects,
 * so a when over them can be exhaustive.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class MeetingFailReason : Parcelable {

    @Parcelize
    public object Unavailable : MeetingFailReason()

    @Parcelize
    public object Rejected : MeetingFailReason()

    @Parcelize
    public object Busy : MeetingFailReason()

    @Parcelize
    public object NoAnswer : MeetingFailReason()
}
