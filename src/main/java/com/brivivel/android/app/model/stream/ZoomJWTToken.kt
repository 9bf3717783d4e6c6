/*
 * Pairs a token string with the date it expires.
 */
package com.brivivel.android.app.model.stream

import java.util.Date

data class ZoomJWTToken(
    val token: String,
    val expireAt: Date
)
