package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.MeetingVideoState
import com.brivivel.zoom.ZoomMeetingState
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingVideoStateCollector(
    private val collector: FlowCollector<MeetingVideoState>
) : FlowCollector<ZoomMeetingState> {

    override suspend fun emit(value: ZoomMeetingState) {
        // Any state other than InMeeting carries no video state and is skipped, so the flow
        // keeps collecting.
        (value as? ZoomMeetingState.InMeeting)?.let { collector.emit(it.videoState) }
    }
}
