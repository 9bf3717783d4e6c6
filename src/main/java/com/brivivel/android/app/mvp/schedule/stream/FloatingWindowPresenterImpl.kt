/*
 * Drives a floating stream window through FloatingWindowManager. The manager's service starts on
 * construction, binds on attach and unbinds on detach. Showing is a two-step handshake:
 * prepareForShowing arms a flag only while the screen is interactive. show then displays the
 * window only if the stream is live, the flag is armed and the screen is still interactive, and it
 * disarms the flag either way. Permission checks reach the manager only while a view is attached.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.floatingwindow.FloatingWindowManager
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.LiveStreamProvider

class FloatingWindowPresenterImpl(
        context: Context,
        private val floatingWindowManager: FloatingWindowManager,
        private val liveStreamProvider: LiveStreamProvider
) : BasePresenterKt<FloatingWindowPresenter.View>(), FloatingWindowPresenter {
    /**
     * Armed by prepareForShowing and cleared by onAttach and by every show call, so each prepare
     * permits at most one show.
     */
    private var readyForShowing = false

    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    init {
        floatingWindowManager.startService()
    }

    override fun askDetachPermission(
            onPermitted: () -> Unit,
            onAskPermission: (Intent) -> Unit
    ) {
        // With no view attached, neither callback runs.
        view?.let {
            if (floatingWindowManager.checkPermission()) {
                onPermitted()
            } else {
                onAskPermission(floatingWindowManager.getAskPermissionIntent())
            }
        }
    }

    override fun detachView() {
        floatingWindowManager.unbindFromService()
        super.detachView()
    }

    /**
     * The argument is ignored; hiding is delegated to the manager without it.
     */
    override fun hide(streamInfo: LiveStreamInfo) {
        floatingWindowManager.hide()
    }

    override fun onAttach() {
        readyForShowing = false
        floatingWindowManager.bindToService()
    }

    override fun prepareForShowing() {
        readyForShowing = powerManager.isInteractive
    }

    /**
     * Example: prepare while the screen is on, then the screen turns off before show.
     * isInteractive is now false, so nothing is shown, and the flag is still cleared.
     */
    override fun show(streamInfo: LiveStreamInfo) {
        if (liveStreamProvider.isLive(streamInfo)
                && readyForShowing
                && powerManager.isInteractive) {

            floatingWindowManager.show(streamInfo, liveStreamProvider.liveStreamState.floatingPlayerState)
        }
        readyForShowing = false
    }
}
