package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomState

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream so each collection gets its own current-meeting filter collector bound to the
 * presenter; the upstream is re-collected per collector.
 */
internal class ZoomStateFilterFlow(
        private val upstream: Flow<ZoomState>,
        private val presenter: ZoomPlayerPresenterImpl
) : Flow<ZoomState> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<ZoomState>) {
        upstream.collect(
                ZoomPlayerPresenterImplSubscribeOnMeetingUpdatesFilter4Collector(collector, presenter)
        )
    }
}
