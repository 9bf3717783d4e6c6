/*
 * A closed set of conference errors, where None means no error.
 */
package com.brivivel.lanvozo

sealed class LanvoZoError {
    object None : LanvoZoError()
    object CorruptedConferenceConfig : LanvoZoError()
    object JoinError : LanvoZoError()
    object LeaveError : LanvoZoError()
}
