package com.brivivel.lanvozo.conference

import com.brivivel.lanvozo.LanvoZoUser
import com.brivivel.lanvozo.conference.media.UserMedia

import fm.lanvozo.ClientInfo
import fm.lanvozo.ConnectionInfo

// fields related to the client
fun ConferenceUser.ConferencePresenter.getName() = info.p ?: ""
/**
 * Falls back to an empty string when info.o is null, so callers always get a non-null id.
 */
fun ConferenceUser.ConferencePresenter.getPresenterId() = info.o ?: ""
fun ConferenceUser.ConferencePresenter.getVideoId(): String = info.userId

// presenter update
fun ConferenceUser.ConferencePresenter.update(media: UserMedia) = copy(media = media)

// drops the media when it belongs to the given connection
fun ConferenceUser.ConferencePresenter.remove(connectionInfo: ConnectionInfo) =
        if (media?.upstreamInfo?.s(connectionInfo) == true) copy(media = null) else this

/**
 * Both branches return a new copy with the new ClientInfo, and any other subtype is returned
 * unchanged, so the result keeps the caller's subtype.
 */
fun ConferenceUser.update(info: ClientInfo) = when {
    this is ConferenceUser.ConferencePresenter -> copy(info = info)
    this is ConferenceUser.ConferenceAttendee -> copy(info)
    else -> this
}

/**
 * Only presenters carry presenterId and name; every other user maps to a plain attendee with
 * userId and id.
 */
fun ConferenceUser.toLanvoZoUser() = when {
    this is ConferenceUser.ConferencePresenter -> toLanvoZoPresenter()
    else -> LanvoZoUser.LanvoZoAttendee(userId = info.userId, id = info.id)
}

fun ConferenceUser.ConferencePresenter.toLanvoZoPresenter() = LanvoZoUser.LanvoZoPresenter(
        userId = info.userId,
        id = info.id,
        presenterId = getPresenterId(),
        name = getName(),
)
