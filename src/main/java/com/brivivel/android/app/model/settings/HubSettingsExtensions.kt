/*
 * Chat state is resolved from a session's own timeline, then from the first schedule-wide
 * DefaultSettings, and finally defaults to true when neither exists or interactivitySettings is
 * null.
 */
package com.brivivel.android.app.model.settings

fun HubSettings.isDefaultChatActive() = interactivitySettings?.filterIsInstance<InteractivitySettings.DefaultSettings>()?.firstOrNull()?.timeline?.let {
    it.visible && it.active
} ?: true

fun HubSettings.isDefaultChatVisible() = interactivitySettings?.filterIsInstance<InteractivitySettings.DefaultSettings>()?.firstOrNull()?.timeline?.let {
    it.visible
} ?: true


fun HubSettings.isSessionChatActive(sessionId: String) = interactivitySettings?.filterIsInstance<InteractivitySettings.SessionSettings>()?.firstOrNull {
    it.id == sessionId
}?.timeline?.let {
    // Active needs visible too, so a hidden but active timeline counts as inactive; if several
    // entries share the sessionId, only the first is used.
    it.visible && it.active
} ?: isDefaultChatActive()

fun HubSettings.isSessionChatVisible(sessionId: String) = interactivitySettings?.filterIsInstance<InteractivitySettings.SessionSettings>()?.firstOrNull {
    it.id == sessionId
}?.timeline?.let {
    it.visible
} ?: isDefaultChatVisible()
