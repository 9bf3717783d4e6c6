/*
 * Adds a state switch to appearance management; both HLS controls managers implement it.
 */
package com.brivivel.android.app.fragments.schedule.stream

interface PlayerControlsManager : ControlsAppearanceManager {

    fun toState(newState: PlayerControlsState)
}
