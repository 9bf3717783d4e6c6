/*
 * Pairs two flags for session chat: whether it is visible and whether it is active.
 */
package com.brivivel.android.app.model.settings

data class SessionChatSettings(
  val visible: Boolean,
  val active: Boolean
)
