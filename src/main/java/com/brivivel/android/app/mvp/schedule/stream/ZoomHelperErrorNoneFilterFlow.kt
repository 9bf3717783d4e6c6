/*
 * Wraps a ZoomHelperError flow so that each collect subscribes upstream through a new
 * ZoomHelperErrorNoneFilterCollector, which removes ZoomHelperError.None values before they reach
 * the caller's collector.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomHelperError

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZoomHelperErrorNoneFilterFlow(
        private val upstream: Flow<ZoomHelperError>
) : Flow<ZoomHelperError> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<ZoomHelperError>) {
        upstream.collect(
                ZoomHelperErrorNoneFilterCollector(collector)
        )
    }
}
