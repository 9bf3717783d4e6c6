/*
 * Wraps a ZoomHelperError flow so that each collect routes upstream values through a new
 * ZoomHelperErrorFilterCollector bound to the same presenter.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomHelperError

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZoomHelperErrorFilterFlow(
        private val upstream: Flow<ZoomHelperError>,
        private val presenter: ZoomPlayerPresenterImpl
) : Flow<ZoomHelperError> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<ZoomHelperError>) {
        // The presenter is consulted for each value as it arrives, not once when collection
        // starts.
        upstream.collect(
                ZoomHelperErrorFilterCollector(collector, presenter)
        )
    }
}
