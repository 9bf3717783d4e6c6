package com.brivivel.android.app.fragments.quadanex

import android.view.View

/**
 * Both helpers take varargs, so calling them with no views does nothing.
 */
internal fun makeGone(vararg views: View) = views.forEach { it.visibility = View.GONE }
internal fun makeVisible(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }
