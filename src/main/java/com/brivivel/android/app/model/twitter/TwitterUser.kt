/*
 * Holds a tweet's author, with Jackson renames for id_str, screen_name and the HTTPS profile
 * image; the image URL is nullable and null by default.
 */
package com.brivivel.android.app.model.twitter

import com.fasterxml.jackson.annotation.JsonProperty

data class TwitterUser (
    @JsonProperty("id_str") val id: String,
    val name: String,
    @JsonProperty("screen_name") val screenName: String,
    @JsonProperty("profile_image_url_https") val imageUrl: String? = null
)
