/*
 * Holds one call's state: settings chosen before the call, callee, live call info and error.
 */
package com.brivivel.android.app.data.reductor

data class MeetingState(
    val preCallSettings: CallSettings = CallSettings(),

    val calleeInfo: CalleeInfo? = null,
    val callInfo: CallInfo? = null,
    val callSettings: CallSettings = CallSettings(),

    val error: Throwable? = null
)
