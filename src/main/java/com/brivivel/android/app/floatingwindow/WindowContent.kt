/*
 * Contract between a floating window host and its content: the host drives the lifecycle calls,
 * and the content reports titles, expansion, drags, closing, fullscreen and focus requests through
 * nullable callbacks.
 */
package com.brivivel.android.app.floatingwindow

import android.content.Intent
import android.view.View
import android.view.ViewGroup

interface WindowContent {

    var onTitleUpdated: ((CharSequence?) -> Unit)?

    var onExpand: ((Boolean) -> Unit)?

    var onDrag: ((Int, Int) -> Unit)?

    var onClose: (() -> Unit)?

    var onFullscreen: ((Intent?) -> Unit)?

    var onRequestFocus : ((Boolean) -> Unit)?

    fun onCreate(parent: ViewGroup): View

    fun onResume()

    fun onPause(finishing: Boolean)

    fun onCloseSelf()

    fun onExpanded(expanded: Boolean)

    /**
     * Nulls all six callbacks so that no host lambda stays reachable after destruction.
     */
    fun onDestroy() {
        onTitleUpdated = null
        onExpand = null
        onDrag = null
        onClose = null
        onFullscreen = null
        onRequestFocus = null
    }
}
