/*
 * Declares the presenter for a floating stream window: show, hide, arm before showing, and check
 * the detach permission through two callbacks. Its view declares no callbacks.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.content.Intent
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.mvp.Presenter

interface FloatingWindowPresenter : Presenter<FloatingWindowPresenter.View> {
    interface View

    fun show(streamInfo: LiveStreamInfo)
    fun hide(streamInfo: LiveStreamInfo)
    fun prepareForShowing()

    fun askDetachPermission(onPermitted: () -> Unit, onAskPermission: (intent: Intent) -> Unit)
}
