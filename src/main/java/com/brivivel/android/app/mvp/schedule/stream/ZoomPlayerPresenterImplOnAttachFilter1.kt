/*
 * Passes on errors from the upstream flow, dropping every ZoomHelperError.None value. Each call to
 * collect collects the upstream again.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomHelperError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoomPlayerPresenterImplOnAttachFilter1(
    private val upstream: Flow<ZoomHelperError>
) : Flow<ZoomHelperError> {

    @OptIn(InternalCoroutinesApi::class)

    override suspend fun collect(collector: FlowCollector<ZoomHelperError>) =
        upstream.collect(
            object : FlowCollector<ZoomHelperError> {
                override suspend fun emit(value: ZoomHelperError) {
                    // A None value produces no emission, so the downstream collector sees nothing
                    // until a non-None error arrives.
                    if (value !is ZoomHelperError.None)
                        collector.emit(value)
                }
            }
        )
}
