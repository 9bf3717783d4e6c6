/*
 * A closed set of conference events, where None means no event.
 */
package com.brivivel.lanvozo

sealed class LanvoZoEvent {
    object None : LanvoZoEvent()
    object LeaveRequested : LanvoZoEvent()
    object ConferenceFinished : LanvoZoEvent()
}
