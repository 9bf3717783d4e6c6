package com.brivivel.android.app.mvp.sponsors

/**
 * Ten seconds, in milliseconds, between meet-now refreshes.
 */
private const val MEET_NOW_UPDATES_PERIOD: Long = 10000 // 10s
private const val UI_UPDATE_PERIOD: Long = 1000 // 1s
