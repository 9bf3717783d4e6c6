/*
 * Sets the page size that a participant reload asks the server for.
 */
package com.brivivel.android.app.data.reductor

internal const val PARTICIPANTS_PAGE_SIZE = 50
