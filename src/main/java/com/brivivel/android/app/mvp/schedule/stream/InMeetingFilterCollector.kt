package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomMeetingState

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the in-meeting state.
// Filter out all other states.
internal class InMeetingFilterCollector(
        private val downstream: FlowCollector<Any?>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and every non-InMeeting value fail this type check and are dropped.
        if (value is ZoomMeetingState.InMeeting) {
            downstream.emit(value)
        }
    }
}
