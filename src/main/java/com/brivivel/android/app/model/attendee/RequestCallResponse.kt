/*
 * Holds a single call id string and, unlike its sibling models, is not Parcelable.
 */
package com.brivivel.android.app.model.attendee

data class RequestCallResponse(val callId: String)
