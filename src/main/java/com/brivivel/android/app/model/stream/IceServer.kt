/*
 * Describes one ICE server; user and password stay null when the JSON omits them.
 */
package com.brivivel.android.app.model.stream

data class IceServer(
  val url: String,
  val user: String? = null,
  val password: String? = null
)
