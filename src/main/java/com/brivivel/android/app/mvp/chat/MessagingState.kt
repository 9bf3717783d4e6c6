/*
 * Lists the messaging availability outcomes; isDisabled treats the two DISABLED values as
 * disabled.
 */
package com.brivivel.android.app.mvp.chat

enum class MessagingState {
    MESSAGING_ENABLED_CONTAINER_LEVEL,
    MESSAGING_ENABLED_EVENT_LEVEL,
    MESSAGING_DIRECT_ENABLED,
    MESSAGING_GROUP_ENABLED,
    MESSAGING_DISABLED_BY_USER,
    MESSAGING_DISABLED_BY_EVENT_ORGANIZER
}
