/*
 * A collector that receives states directly and hands each one to the wrapped collector only while
 * presenter.isCurrent accepts presenter.meeting.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomState
import kotlinx.coroutines.flow.FlowCollector

class ZoomPlayerPresenterImplSubscribeOnMeetingUpdatesFilter4Collector(
    private val collector: FlowCollector<ZoomState>,
    private val presenter: ZoomPlayerPresenterImpl
) : FlowCollector<ZoomState> {

    override suspend fun emit(value: ZoomState) {
        // The check runs for each value, and a rejected state is discarded.
        if (presenter.isCurrent(presenter.meeting)) {
            collector.emit(value)
        }
    }
}
