/*
 * Holds per-platform session streaming settings as one closed hierarchy whose variants can be
 * passed through Android parcels. Every variant carries the three playtime fields. Brivivel and
 * Rtmp also implement the nested recording interface, so recording options exist only on those
 * two.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime

/**
 * Sealed, so a when over the four subtypes can be exhaustive without an else branch.
 */
sealed class SessionStreamSettings : Parcelable {
    abstract val limitedPlaytime: Boolean
    abstract val playtimeAfter: Int
    abstract val playtimeBefore: Int

    /**
     * Zoom is the only variant with allowLeaveBreakout, which defaults to false.
     */
    @Parcelize
    data class Zoom(
        override val limitedPlaytime: Boolean = true,
        override val playtimeAfter: Int = 0,
        override val playtimeBefore: Int = 0,
        val allowLeaveBreakout: Boolean = false,
    ) : SessionStreamSettings()
    /**
     * Web is the only variant whose limitedPlaytime defaults to false.
     */
    @Parcelize
    data class Web(
        override val limitedPlaytime: Boolean = false,
        override val playtimeAfter: Int = 0,
        override val playtimeBefore: Int = 0
    ) : SessionStreamSettings()
    /**
     * Data class equality checks the class, so a Brivivel and an Rtmp with identical values are
     * never equal.
     */
    @Parcelize data class Brivivel(
        override val limitedPlaytime: Boolean = true,
        override val playtimeAfter: Int = 0,
        override val playtimeBefore: Int = 0,
        override val showRecording: Boolean = false,
        override val showRecordingAt: String = "keep-private",
        override val showRecordingEnd: LocalDateTime? = null,
        override val showRecordingStart: LocalDateTime? = null,
        override val afterSessionMessage: String? = null
    ) : SessionStreamSettings(), RecordableSessionStreamSettings
    @Parcelize data class Rtmp(
        override val limitedPlaytime: Boolean = true,
        override val playtimeAfter: Int = 0,
        override val playtimeBefore: Int = 0,
        override val showRecording: Boolean = false,
        override val showRecordingAt: String = "keep-private",
        override val showRecordingEnd: LocalDateTime? = null,
        override val showRecordingStart: LocalDateTime? = null,
        override val afterSessionMessage: String? = null
    ) : SessionStreamSettings(), RecordableSessionStreamSettings

    /**
     * Only Brivivel and Rtmp implement this, so callers must check the type before reading
     * recording settings.
     */
    interface RecordableSessionStreamSettings {
        val showRecording: Boolean
        /**
         * This is a free-form String with no enum behind it; both implementers default it to
         * "keep-private".
         */
        val showRecordingAt: String
        val showRecordingEnd: LocalDateTime?
        val showRecordingStart: LocalDateTime?
        val afterSessionMessage: String?
    }
}
