package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomMeetingEvent

import kotlinx.coroutines.flow.FlowCollector

// Passes meeting events on only while the presenter's meeting is the current one.
internal class ZoomMeetingEventFilterCollector(
        private val downstream: FlowCollector<ZoomMeetingEvent>,
        private val presenter: ZoomPlayerPresenterImpl
): FlowCollector<ZoomMeetingEvent> {
    override suspend fun emit(value: ZoomMeetingEvent) {
        // The check is repeated for every event, so events from a meeting that is no longer
        // current are dropped even mid-collection.
        if (presenter.isCurrent(presenter.meeting)) {
            downstream.emit(value)
        }
    }
}
