package com.brivivel.android.app.adapters.guide.schedule.session

/**
 * True only when the post's status is LOADED; every other status reads as inactive.
 */
val SessionPost.isActive: Boolean
get() = internalState.status == PostStatus.LOADED
