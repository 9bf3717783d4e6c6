/*
 * Declares the connection settings a stream needs, which implementers supply as properties.
 */
package com.brivivel.android.app.model.stream

interface StreamConfig {
  val users: List<StreamUser>
  val appId: String
  val gatewayUrl: String
  val channels: List<StreamChannel>
  val iceServers: List<IceServer>
}
