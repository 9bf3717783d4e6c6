package com.brivivel.android.app.model.profile

/**
 * Holds the url for a social network login.
 */
data class SocialNetworkAuth(
        val url: String
)
