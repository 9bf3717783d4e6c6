/*
 * Derives a MessagingState from chat permissions, the user's profile setting and the app's event
 * context. It also defines which states count as disabled. toMessagingState checks its branches in
 * order and the first match wins.
 */
@file:JvmName("MessagingStateKt")

package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.data.reductor.ChatPermissionsState
import com.brivivel.android.app.data.reductor.isEventMessagingDisabled
import com.brivivel.android.app.data.reductor.isEventMessagingEnabled
import com.brivivel.android.app.data.reductor.isGroupMessagingEnabled
import com.brivivel.android.app.mvp.chat.MessagingState.*
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.utils.AppMetadataHelper

val MessagingState.isDisabled
    get() = this in arrayOf(MESSAGING_DISABLED_BY_EVENT_ORGANIZER, MESSAGING_DISABLED_BY_USER)

fun ChatPermissionsState.toMessagingState(
        userProfileProvider: UserProfileProvider,
        appMetadataHelper: AppMetadataHelper,
        eventId: String?
) = when {
    // With no event id in a non-single app, the result is container level whatever the permissions
    // or profile say. So the checks below apply only when an event id is present or the app is
    // single.
    eventId == null && !appMetadataHelper.isSingle() -> MESSAGING_ENABLED_CONTAINER_LEVEL
    // This check comes before the user check, so an organizer disable wins when both the organizer
    // and the user have messaging off.
    isEventMessagingDisabled() -> MESSAGING_DISABLED_BY_EVENT_ORGANIZER
    !userProfileProvider.isMessagingEnabled() -> MESSAGING_DISABLED_BY_USER
    isEventMessagingEnabled() -> MESSAGING_ENABLED_EVENT_LEVEL
    // If neither event nor group messaging is enabled, the result falls back to direct-only
    // messaging.
    isGroupMessagingEnabled() -> MESSAGING_GROUP_ENABLED
    else -> MESSAGING_DIRECT_ENABLED
}
