package com.brivivel.android.app.data.reductor.meta

/**
 * Progress of the conversation list request; ERROR stays until another load starts.
 */
enum class ConversationListStatus {
    IDLE,
    RELOADING,
    LOADING,
    ERROR
}
