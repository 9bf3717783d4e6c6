package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream so each collection gets its own ZoomStateFilterCollector bound to the
 * presenter; the upstream is re-collected per collector.
 */
internal class ZoomStateFilterFlow(
        private val upstream: Flow<ZoomState>,
        private val presenter: ZoomPlayerPresenterImpl
) : Flow<ZoomState> {
    override suspend fun collect(collector: FlowCollector<ZoomState>) {
        upstream.collect(
                ZoomStateFilterCollector(collector, presenter)
        )
    }
}
