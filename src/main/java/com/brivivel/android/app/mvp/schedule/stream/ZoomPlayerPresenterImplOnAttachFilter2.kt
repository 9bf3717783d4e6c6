/*
 * Forwards only the upstream ZoomHelperError values that are not None, unchanged and in their
 * original order. The work happens only when collect runs, and it ends when the upstream
 * completes.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomHelperError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoomPlayerPresenterImplOnAttachFilter2(
    private val upstream: Flow<ZoomHelperError>
) : Flow<ZoomHelperError> {

    @OptIn(InternalCoroutinesApi::class)

    override suspend fun collect(collector: FlowCollector<ZoomHelperError>) =
        upstream.collect(
            object : FlowCollector<ZoomHelperError> {
                override suspend fun emit(value: ZoomHelperError) {
                    // None values are not counted or buffered, so a run of None values is simply
                    // absent downstream.
                    if (value !is ZoomHelperError.None)
                        collector.emit(value)
                }
            }
        )
}
