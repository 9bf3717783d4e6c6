/*
 * Delivery states of a post; PostViewHolder opens a post's details only when it is LOADED or
 * INACTIVE.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

enum class PostStatus {
    LOADED,
    SENDING,
    FAILED,
    INACTIVE
}
