/*
 * Defines a file-private UI updates period of one second, in milliseconds.
 */
package com.brivivel.android.app.mvp.schedule.activity

private const val UI_UPDATES_PERIOD = 1_000L
