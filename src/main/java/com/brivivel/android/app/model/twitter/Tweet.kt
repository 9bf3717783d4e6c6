/*
 * Holds one tweet parsed by Jackson, with its author, text and entities; a retweet nests the
 * retweeted tweet, which is null by default.
 */
package com.brivivel.android.app.model.twitter

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

data class Tweet (
    @JsonProperty("id_str") val id: String,
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "EEE MMM dd HH:mm:ss Z yyyy", locale = "en")
    @JsonProperty("created_at") val createdAt: Date,
    val user: TwitterUser,
    val text: String,
    val entities: TwitterEntities,
    @JsonProperty("retweeted_status") val retweet: Tweet? = null
)
