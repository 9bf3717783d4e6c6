/*
 * Lifecycle steps of a conversation operation, mostly paired in-progress and finished values.
 */
package com.brivivel.android.app.data.reductor

enum class ConversationStatus {
    IDLE,
    CREATING,
    CREATED,
    EDITING,
    EDITED,
    UPDATING,
    UPDATED,
    CLEARING,
    CLEARED,
    LEAVING,
    LEFT,
    ERROR,
}
