/*
 * Constructor defaults leave the feature disabled with a zero duration.
 */
package com.brivivel.android.app.model.settings

data class QuadaNexSettings(
    val enabled : Boolean = false,
    val durationInMin: Int = 0
)
