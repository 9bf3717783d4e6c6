@file:JvmName("SessionStreamKt")

package com.brivivel.android.app.model.features.items

/**
 * For Brivivel and RTMP streams a non-negative playtimeAfter gains one extra minute (e.g. 5
 * becomes 6); a negative value passes through unchanged.
 */
val SessionStream.minutesAfterSession: Long
    get() = when (this) {
        is BrivivelStream -> settings.playtimeAfter.let { if (it >= 0) it + 1 else it }
        is RtmpStream -> settings.playtimeAfter.let { if (it >= 0) it + 1 else it }
        else -> settings.playtimeAfter
    }.toLong()

val SessionStream.minutesBeforeSession: Long
    get() = settings.playtimeBefore.toLong()

val SessionStream.isLimitedInTime: Boolean
    get() = settings.limitedPlaytime

/**
 * A negative playtimeAfter marks a stream with no end after the session.
 */
val SessionStream.isFinite: Boolean
    get() = settings.playtimeAfter >= 0
