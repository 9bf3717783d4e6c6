/*
 * Forwards each ZoomHelperError whose isSdkError() is true, and any other only while
 * presenter.isCurrent(presenter.meeting) is true when it arrives; the rest are dropped.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomHelperError
import com.brivivel.zoom.isSdkError

import kotlinx.coroutines.flow.FlowCollector

internal class ZoomHelperErrorFilterCollector(
        private val downstream: FlowCollector<ZoomHelperError>,
        private val presenter: ZoomPlayerPresenterImpl
) : FlowCollector<ZoomHelperError> {
    override suspend fun emit(value: ZoomHelperError) {
        if (value.isSdkError() || presenter.isCurrent(presenter.meeting)) {
            downstream.emit(value)
        }
    }
}
