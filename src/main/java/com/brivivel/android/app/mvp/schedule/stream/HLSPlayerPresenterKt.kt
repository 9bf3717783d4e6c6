/*
 * Holds two update periods in milliseconds: 5 seconds for stream status and 30 for live status.
 */
package com.brivivel.android.app.mvp.schedule.stream

private const val STREAM_STATUS_UPDATE_PERIOD = 5 * 1000L
private const val LIVE_STATUS_UPDATE_PERIOD = 30 * 1000L
