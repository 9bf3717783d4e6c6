package com.brivivel.android.app.fragments.schedule.stream

import android.view.View

/**
 * Sets every passed view to GONE; passing no views does nothing.
 */
private fun makeGone(vararg views: View) {
    views.forEach {
        it.visibility = View.GONE
    }
}

private fun makeVisible(vararg views: View) {
    views.forEach {
        it.visibility = View.VISIBLE
    }
}
