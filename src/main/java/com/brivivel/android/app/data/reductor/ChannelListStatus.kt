/*
 * Load phases a conversation list can be in, held by ChannelListState.
 */
package com.brivivel.android.app.data.reductor

enum class ChannelListStatus {
    IDLE,
    RELOADING,
    LOADING,
    ERROR
}
