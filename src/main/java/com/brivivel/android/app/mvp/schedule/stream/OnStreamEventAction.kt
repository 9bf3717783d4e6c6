/*
 * Forwards each stream event collected by the presenter to the view's onEvent handler.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.player.StreamEvent

object OnStreamEventAction : (HLSPlayerPresenter.View, StreamEvent) -> Unit {
    override fun invoke(viewer: HLSPlayerPresenter.View, event: StreamEvent) {
        viewer.onEvent(event)
    }
}
