/*
 * Forwards each stream error collected by the presenter to the view's onError handler.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.player.StreamError

object OnStreamErrorAction : (HLSPlayerPresenter.View, StreamError) -> Unit {
    override fun invoke(viewer: HLSPlayerPresenter.View, event: StreamError) {
        viewer.onError(event)
    }
}
