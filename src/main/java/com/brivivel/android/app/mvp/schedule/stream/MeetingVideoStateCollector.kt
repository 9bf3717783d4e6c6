package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.MeetingVideoState
import com.brivivel.zoom.ZoomMeetingState
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingVideoStateCollector(
    private val collector: FlowCollector<MeetingVideoState>
) : FlowCollector<ZoomMeetingState> {

    override suspend fun emit(value: ZoomMeetingState) {
        // Any state other than InMeeting fails the cast with ClassCastException, which propagates
        // out of collect and ends the flow.
        collector.emit((value as ZoomMeetingState.InMeeting).videoState)
    }
}
