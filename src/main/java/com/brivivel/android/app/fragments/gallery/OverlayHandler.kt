/*
 * Tracks three flags as main-thread LiveData, each starting true and read through a Boolean
 * property: whether the gallery overlay is visible, whether the media title shows, and whether
 * pages may scroll. Only show, hide and toggle change visibility. When autoHideOverlay is on, a
 * runnable posted to the main looper calls hide after five seconds, and show and onUserAction
 * cancel and repost it, so the countdown restarts from the latest call. Setters assign
 * LiveData.value, so callers must be on the main thread.
 */
package com.brivivel.android.app.fragments.gallery

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class OverlayHandler {

    private val _overlayVisibleLiveData  = MutableLiveData(true)
    val overlayVisibleLiveData : LiveData<Boolean> = _overlayVisibleLiveData

    private val _showMediaTitleLiveData = MutableLiveData(true)
    val showMediaTitleLiveData : LiveData<Boolean> = _showMediaTitleLiveData

    private val _allowPageScrollLiveData = MutableLiveData(true)
    val allowPageScrollLiveData : LiveData<Boolean> = _allowPageScrollLiveData

    private val handler = Handler(Looper.getMainLooper())

    var overlayVisible : Boolean
        get() = overlayVisibleLiveData.value!!
        private set(value) {
            _overlayVisibleLiveData.value = value
        }

    var allowPageScroll : Boolean
        get() = allowPageScrollLiveData.value!!
        set(value) {
            _allowPageScrollLiveData.value = value
        }

    var showMediaTitle : Boolean
        get() = showMediaTitleLiveData.value!!
        set(value) {
            _showMediaTitleLiveData.value = value
            // Re-emit the current overlay visibility so observers refresh
            _overlayVisibleLiveData.value = _overlayVisibleLiveData.value
        }

    private val hideOverlayRunnable = Runnable { hide() }
    /**
     * Setting true starts a fresh five-second countdown and false cancels it; repeating the
     * current value returns early and leaves the timer alone.
     */
    var autoHideOverlay : Boolean = false
        set(autoHide) {
            if ( field == autoHide ) { return }
            field = autoHide

            if ( field ) {
                handler.removeCallbacks(hideOverlayRunnable)
                handler.postDelayed(hideOverlayRunnable, AUTO_HIDE_OVERLAY_DELAY)
            }
            else {
                handler.removeCallbacks(hideOverlayRunnable)
            }
        }

    fun hide() {
        overlayVisible = false
        handler.removeCallbacks(hideOverlayRunnable)
    }

    fun onUserAction() {
        if (autoHideOverlay) {
            handler.removeCallbacks(hideOverlayRunnable)
            handler.postDelayed(hideOverlayRunnable, AUTO_HIDE_OVERLAY_DELAY)
        }
    }

    fun show() {
        overlayVisible = true

        if (autoHideOverlay) {
            handler.removeCallbacks(hideOverlayRunnable)
            handler.postDelayed(hideOverlayRunnable, AUTO_HIDE_OVERLAY_DELAY)
        }
    }

    fun toggle() {
        if (overlayVisible) { hide() }
        else { show() }
    }

    companion object {
        private const val AUTO_HIDE_OVERLAY_DELAY = 5000L
    }
}
