/*
 * Defines two file-private periods in milliseconds: 30 seconds for polling and 1 second for UI
 * updates.
 */
package com.brivivel.android.app.mvp.schedule.activity

private const val POLLING_PERIOD = 30_000L
private const val UI_UPDATES_PERIOD = 1_000L
