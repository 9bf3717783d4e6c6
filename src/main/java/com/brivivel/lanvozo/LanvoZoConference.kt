/*
 * Bundles a conference's identity, metadata and media with the gateway URL, app, device and user
 * ids used to build a Client.
 */
package com.brivivel.lanvozo

data class LanvoZoConference(
    val conferenceId: String,
    val conferenceMetadata: ConferenceMetadata?,
    val mediaConnections: List<LanvoZoMedia>,

    val gatewayUrl: String,
    val appId: String,
    val deviceId: String,
    val userId: String,
    val token: String,
    val servers: List<LanvoZoIceServer>,
    val channel: String
)
