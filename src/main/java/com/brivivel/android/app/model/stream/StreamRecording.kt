/*
 * Maps a recording's JSON, renaming the "hls" and "thumbnail" fields to recordingUrl and
 * previewUrl.
 */
package com.brivivel.android.app.model.stream

import com.brivivel.android.app.utils.JsonUtils
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Date

/**
 * expiresAt has no default and is parsed by JsonUtils.FullDateDeserializer; previewUrl alone may
 * be absent.
 */
data class StreamRecording(
  @JsonProperty("videoId") val videoId: String,
  @JsonProperty("hls") val recordingUrl: String,
  @JsonProperty("thumbnail") val previewUrl: String? = null,
  @JsonDeserialize(using = JsonUtils.FullDateDeserializer::class, `as` = Date::class) val expiresAt: Date
)
