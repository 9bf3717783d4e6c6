package com.brivivel.android.app.model.stream

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * The subtype is chosen by "type". Only "service" maps to QuadaNexChannel; any other value becomes
 * UnknownChannel, which keeps the raw id and type.
 */
@JsonTypeInfo(
  visible = true,
  property = "type",
  include = JsonTypeInfo.As.EXISTING_PROPERTY,
  use = JsonTypeInfo.Id.NAME,
  defaultImpl = StreamChannel.UnknownChannel::class
)
@JsonSubTypes(
  JsonSubTypes.Type(StreamChannel.QuadaNexChannel::class, name = "service")
)
sealed class StreamChannel {

  abstract val id: String
  abstract val type: String

  data class UnknownChannel(override val id: String, override val type: String) : StreamChannel()

  data class QuadaNexChannel(override val id: String, override val type: String = "service") : StreamChannel()
}
