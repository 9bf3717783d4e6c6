/*
 * Turns each upstream ZoomState into its isSDKInitialized flag and emits one Boolean for every
 * state received.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoomPlayerPresenterImplOnAttachMap1(
    private val upstream: Flow<ZoomState>
) : Flow<Boolean> {

    @OptIn(InternalCoroutinesApi::class)

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(
            object : FlowCollector<ZoomState> {
                override suspend fun emit(value: ZoomState) {
                    // There is no filtering or deduplication: two states with the same flag give
                    // two equal emissions.
                    collector.emit(value.isSDKInitialized)
                }
            }
        )
}
