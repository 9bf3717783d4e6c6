package com.brivivel.android.app.floatingwindow.players

import android.view.View

/**
 * Hides every given view; zero arguments do nothing.
 */
internal fun makeGone(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

internal fun makeVisible(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}
