/*
 * Turns a flow of ZoomState into a flow of ZoomMeetingState: each collect subscribes upstream
 * through a new MeetingStateMapCollector, which forwards value.meetingState to the caller's
 * collector.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomMeetingState
import com.brivivel.zoom.ZoomState

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingStateMapFlow(
        private val upstream: Flow<ZoomState>
): Flow<ZoomMeetingState> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<ZoomMeetingState>) {
        upstream.collect(
                MeetingStateMapCollector(collector)
        )
    }
}
