/*
 * Forwards upstream ZoomState values only when the state reports the SDK as initialized and the
 * presenter's zoomProvider reports its errors resolved. Both checks run again for each arriving
 * state.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoomPlayerPresenterImplSubscribeOnMeetingUpdatesFilter1(
    private val upstream: Flow<ZoomState>,
	private val presenter: ZoomPlayerPresenterImpl
) : Flow<ZoomState> {

    @OptIn(InternalCoroutinesApi::class)

    override suspend fun collect(collector: FlowCollector<ZoomState>) =
        upstream.collect(
            object : FlowCollector<ZoomState> {
                override suspend fun emit(value: ZoomState) {
                    // Because && short-circuits, errorsResolved() is called only when
                    // isSDKInitialized is true. A state that fails either check is dropped, not
                    // held for later.
                    if (
                        value.isSDKInitialized &&
                        presenter.zoomProvider.errorsResolved()
                    ) collector.emit(value)
                }
            }
        )
}
