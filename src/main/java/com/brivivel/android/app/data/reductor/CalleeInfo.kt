package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.attendee.Attendee

/**
 * Who is called: the attendee, the kind of organization they answer for ("sponsor" or
 * "exhibitor") and that organization's id.
 */
data class CalleeInfo(
        val callee: Attendee,
        val calleeType: String,
        val calleeRepresentativeId: String?
)
