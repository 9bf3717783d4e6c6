/*
 * Holds who wrote a post. Only attendeeId is required; the other fields default to empty, false or
 * null.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

data class PostOwner(
        val attendeeId: String,
        val isMe: Boolean = false,
        val name: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val avatarUrl: String? = null,
        val info: String = ""
)
