/*
 * Derive messaging abilities from permission names held in ChatPermissionsState.permissions.
 */
package com.brivivel.android.app.data.reductor

fun ChatPermissionsState.isGroupMessagingEnabled() = "createPrivateGroups" in permissions

fun ChatPermissionsState.isDirectMessagingEnabled() = "createDirect" in permissions

fun ChatPermissionsState.isEventMessagingEnabled() = isDirectMessagingEnabled() && isGroupMessagingEnabled()

/**
 * With exactly one of the two rights, both isEventMessagingEnabled and isEventMessagingDisabled
 * return false.
 */
fun ChatPermissionsState.isEventMessagingDisabled() = !isDirectMessagingEnabled() && !isGroupMessagingEnabled()
