package com.brivivel.zoom

/**
 * Where the user is: the main room, which carries its breakout status, or a breakout room with a
 * state and name.
 */
sealed class ZoomRoom {
    data class Main(
        val breakout: Breakout = Breakout(MeetingBreakoutState.NONE, ""),
    ) : ZoomRoom()

    data class Breakout(
        val state: MeetingBreakoutState,
        val name: String,
    ) : ZoomRoom()
}
