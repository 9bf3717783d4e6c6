/*
 * Models an ICE server as STUN (URL only) or TURN (URL plus credentials), choosing the kind from
 * the URL scheme.
 */
package com.brivivel.lanvozo

sealed class LanvoZoIceServer {
    abstract val url: String

    data class StunServer(override val url: String) : LanvoZoIceServer()
    data class TurnServer(override val url: String, val user: String, val password: String) : LanvoZoIceServer()

    companion object {
        fun create(url: String, user: String?, password: String?): LanvoZoIceServer {
            return when {
                url.startsWith("stun:") || url.startsWith("stuns:") -> StunServer(url)
                else -> {
                    // Any other scheme, such as "turn:host", becomes TURN; a null user or password
                    // becomes an empty string.
                    TurnServer(url, user.orEmpty(), password.orEmpty())
                }
            }
        }
    }
}
