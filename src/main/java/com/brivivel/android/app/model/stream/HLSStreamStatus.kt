/*
 * Models an HLS stream's state as a sealed class whose subtype Jackson picks from the "status"
 * field. Only Active carries a playback URL, so callers match on the subtype before reading one.
 */
package com.brivivel.android.app.model.stream

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * A missing or unlisted status deserializes as Unavailable instead of failing. Because visible is
 * true, the raw value, for example "paused", still fills that object's status.
 */
@JsonTypeInfo(
  visible = true,
  property = "status",
  include = JsonTypeInfo.As.EXISTING_PROPERTY,
  use = JsonTypeInfo.Id.NAME,
  defaultImpl = HLSStreamStatus.Unavailable::class
)
@JsonSubTypes(
  JsonSubTypes.Type(HLSStreamStatus.Unavailable::class, name = "na"),
  JsonSubTypes.Type(HLSStreamStatus.New::class, name = "new"),
  JsonSubTypes.Type(HLSStreamStatus.Failed::class, name = "failed"),
  JsonSubTypes.Type(HLSStreamStatus.Stopped::class, name = "stopped"),
  JsonSubTypes.Type(HLSStreamStatus.Active::class, name = "active")
)
sealed class HLSStreamStatus {

  abstract val status: String

  data class Unavailable(override val status: String = "na") : HLSStreamStatus()

  data class New(override val status: String = "new") : HLSStreamStatus()

  data class Failed(override val status: String = "failed") : HLSStreamStatus()

  data class Stopped(override val status: String = "stopped") : HLSStreamStatus()

  /**
   * streamUrl comes from the JSON field "hls" and has no default, so an active status must include
   * it.
   */
  data class Active(override val status: String = "active", @JsonProperty("hls") val streamUrl: String) :
    HLSStreamStatus()
}
