/*
 * Pairs an entity's url with its expanded_url, which is exposed as originalUrl.
 */
package com.brivivel.android.app.model.twitter

import com.fasterxml.jackson.annotation.JsonProperty

data class TwitterUrl (
    val url: String,
    @JsonProperty("expanded_url") val originalUrl: String
)
