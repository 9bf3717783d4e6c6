/*
 * Drops ZoomHelperError.None values and forwards every other ZoomHelperError downstream unchanged.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.ZoomHelperError

import kotlinx.coroutines.flow.FlowCollector

internal class ZoomHelperErrorNoneFilterCollector(
        private val downstream: FlowCollector<ZoomHelperError>
) : FlowCollector<ZoomHelperError> {
    override suspend fun emit(value: ZoomHelperError) {
        if (value !is ZoomHelperError.None) {
            downstream.emit(value)
        }
    }
}
