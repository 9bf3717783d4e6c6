/*
 * Limits how many messages per conversation the chat list persists.
 */
package com.brivivel.android.app.data.reductor.meta

internal const val CACHED_MESSAGES_LIMIT = 500
