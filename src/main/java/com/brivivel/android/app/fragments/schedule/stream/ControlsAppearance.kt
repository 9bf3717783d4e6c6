/*
 * Visibility modes for player controls; only SHOWN is hidden automatically after a delay.
 */
package com.brivivel.android.app.fragments.schedule.stream

enum class ControlsAppearance { SHOWN_PERMANENTLY, SHOWN, HIDDEN }
