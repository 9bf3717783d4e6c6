/*
 * Wraps an upstream flow so that each collect runs it through a new InMeetingFilterCollector,
 * letting only ZoomMeetingState.InMeeting values reach the caller's collector.
 */
package com.brivivel.android.app.mvp.schedule.stream

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InMeetingFilterFlow(
        private val upstream: Flow<Any?>
): Flow<Any?> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
                InMeetingFilterCollector(collector)
        )
    }
}
