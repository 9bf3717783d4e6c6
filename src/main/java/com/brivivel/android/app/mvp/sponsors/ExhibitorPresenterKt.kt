/*
 * Holds a file-private UI update period of 1000 milliseconds.
 */
package com.brivivel.android.app.mvp.sponsors

private const val UI_UPDATE_PERIOD: Long = 1000 // 1s
