/*
 * Wraps one HLSStreamStatus, read from the JSON field "stream".
 */
package com.brivivel.android.app.model.stream

data class HLSStream(
  val stream: HLSStreamStatus
)
