/*
 * Lists seven breakout-room phases, from NONE through LEFT, as plain constants with no data.
 */
package com.brivivel.zoom

enum class MeetingBreakoutState {
    NONE,
    ASSIGNED,
    ENTERING,
    IN_ROOM,
    IN_CLOSED_ROOM,
    LEAVING,
    LEFT;
}
