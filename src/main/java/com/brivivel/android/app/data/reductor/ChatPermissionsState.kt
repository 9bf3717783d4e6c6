/*
 * Holds a set of permission strings and an updating flag.
 */
package com.brivivel.android.app.data.reductor

data class ChatPermissionsState(
    val permissions: Set<String> = setOf(), val updating: Boolean = false
)
