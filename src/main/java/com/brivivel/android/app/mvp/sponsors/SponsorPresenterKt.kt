/*
 * Holds a private file-level timing constant for the sponsor presenter.
 */
package com.brivivel.android.app.mvp.sponsors

private const val UI_UPDATE_PERIOD = 1000L
