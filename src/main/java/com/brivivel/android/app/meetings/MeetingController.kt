/*
 * Declares a file-private interval constant of 3000 milliseconds.
 */
package com.brivivel.android.app.meetings

private const val MEETING_STATUS_UPDATE_INTERVAL = 3000L
