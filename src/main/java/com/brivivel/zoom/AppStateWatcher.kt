/*
 * Ties meeting state to the observed owner's visibility: reaching started calls
 * ZoomHelper.resumeMeeting and stopping calls ZoomHelper.pauseMeeting, while the other callbacks
 * do nothing.
 */
package com.brivivel.zoom

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppStateWatcher : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        ZoomHelper.resumeMeeting()
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        ZoomHelper.pauseMeeting()
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
