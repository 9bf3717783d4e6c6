package com.brivivel.android.app.mvp.sponsors

/** Check QuadaNex update period in milliseconds */
internal const val MEET_NOW_UPDATES_PERIOD = 10 * 1000L
