package com.brivivel.android.app.floatingwindow.players

import android.view.View

/**
 * Applies View.GONE to each argument; an empty call does nothing.
 */
internal fun makeGone(vararg views: View) {
    for (view in views) {
        view.visibility = View.GONE
    }
}

internal fun makeVisible(vararg views: View) {
    for (view in views) {
        view.visibility = View.VISIBLE
    }
}
