package com.brivivel.android.app.mvp.sponsors

/**
 * Period in milliseconds, 1000 means one second.
 */
private const val UI_UPDATE_PERIOD = 1000L

/**
 * Period in milliseconds, 10000 means ten seconds.
 */
private const val MEET_NOW_UPDATES_PERIOD = 10000L
