/*
 * Wraps a ZoomMeetingEvent flow so that each collect routes values through a new
 * ZoomMeetingEventFilterCollector bound to this presenter.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomMeetingEvent

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZoomMeetingEventFilterFlow(
        private val upstream: Flow<ZoomMeetingEvent>,
        private val presenter: ZoomPlayerPresenterImpl
): Flow<ZoomMeetingEvent> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<ZoomMeetingEvent>) {
        // The check runs for each event as it is emitted, so one collection can pass some events
        // and drop others.
        upstream.collect(
                ZoomMeetingEventFilterCollector(collector, presenter)
        )
    }
}
