/*
 * Saved window position as screen fractions, plus the expanded flag.
 */
package com.brivivel.android.app.floatingwindow

data class FloatingState(
    val percentX: Float = 0F,
    val percentY: Float = 0F,
    val expanded: Boolean = false
)
