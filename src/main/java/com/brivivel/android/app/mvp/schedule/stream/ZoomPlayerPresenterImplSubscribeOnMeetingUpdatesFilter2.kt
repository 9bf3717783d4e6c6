/*
 * Forwards each upstream ZoomState unchanged while presenter.isCurrent accepts presenter.meeting.
 * The meeting is read again at every emission, so a change of meeting affects the next state.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoomPlayerPresenterImplSubscribeOnMeetingUpdatesFilter2(
    private val upstream: Flow<ZoomState>,
	private val presenter: ZoomPlayerPresenterImpl
) : Flow<ZoomState> {

    @OptIn(InternalCoroutinesApi::class)

    override suspend fun collect(collector: FlowCollector<ZoomState>) =
        upstream.collect(
            object : FlowCollector<ZoomState> {
                override suspend fun emit(value: ZoomState) {
                    // The state's contents are not examined. Rejected states are lost, and nothing
                    // is re-emitted when the meeting later becomes current.
                    if (presenter.isCurrent(presenter.meeting)) {
                        collector.emit(value)
                    }
                }
            }
        )
}
