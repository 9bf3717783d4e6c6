/*
 * Maps each ZoomState to its meetingState and emits that downstream, one value out for each value
 * in, with no filtering.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomMeetingState
import com.brivivel.zoom.ZoomState

import kotlinx.coroutines.flow.FlowCollector

internal class MeetingStateMapCollector(
        private val downstream: FlowCollector<ZoomMeetingState>
) : FlowCollector<ZoomState> {
    override suspend fun emit(value: ZoomState) {
        downstream.emit(value.meetingState)
    }
}
