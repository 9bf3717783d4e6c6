/*
 * Turns a flow of Zoom meeting states into a flow of video states by wrapping each downstream
 * collector in MeetingVideoStateCollector.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.zoom.MeetingVideoState
import com.brivivel.zoom.ZoomMeetingState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingVideoStateFlow(
    private val source: Flow<ZoomMeetingState>
) : Flow<MeetingVideoState> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<MeetingVideoState>) {
        // Each collect call starts a new collection of the source.
        source.collect(MeetingVideoStateCollector(collector))
    }
}
