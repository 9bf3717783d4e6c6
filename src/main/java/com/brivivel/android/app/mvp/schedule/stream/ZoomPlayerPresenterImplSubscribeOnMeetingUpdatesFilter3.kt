/*
 * Keeps only the upstream ZoomState values whose isSDKInitialized flag is true, and forwards them
 * unchanged and in order.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoomPlayerPresenterImplSubscribeOnMeetingUpdatesFilter3(
    private val upstream: Flow<ZoomState>
) : Flow<ZoomState> {

    @OptIn(InternalCoroutinesApi::class)

    override suspend fun collect(collector: FlowCollector<ZoomState>) =
        upstream.collect(
            object : FlowCollector<ZoomState> {
                override suspend fun emit(value: ZoomState) {
                    // This test reads only the state itself, so unlike the filter that also
                    // consults the presenter's provider, it needs no presenter reference.
                    if (value.isSDKInitialized) {
                        collector.emit(value)
                    }
                }
            }
        )
}
