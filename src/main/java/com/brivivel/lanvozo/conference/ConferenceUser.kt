package com.brivivel.lanvozo.conference

import com.brivivel.lanvozo.LanvoZoUser
import com.brivivel.lanvozo.conference.media.UserMedia
import fm.lanvozo.ClientInfo
import fm.lanvozo.ConnectionInfo

/**
 * Represents a single user in the conference.
 */
public sealed class ConferenceUser {
  public abstract val info: ClientInfo

  /**
   * Types of users that cannot be determined.
   */
  public data class ConferenceUnknown(override val info: ClientInfo) : ConferenceUser()

  /**
   * Attendee Type
   */
  public data class ConferenceAttendee(override val info: ClientInfo) : ConferenceUser()

  /**
   * Sponsor Type.
   * Media will be available
   */
  public data class ConferencePresenter(
      override val info: ClientInfo,
      val media: UserMedia? = null
  ) : ConferenceUser()

  companion object {
    private const val ROLE_SPONSOR = "sponsor"
    private const val ROLE_ATTENDEE = "attendee"

    private fun hasRole(info: ClientInfo, role: String): Boolean {
      // Clients with no tags have no role.
      return info.tags?.contains(role) ?: false
    }

    /**
     * Sponsor is checked first, so a client tagged both sponsor and attendee becomes a presenter.
     * Role matching is exact and case sensitive. A presenter starts without media; it is added
     * later through copies of the data class.
     */
    fun create(info: ClientInfo): ConferenceUser {
      return when {
        hasRole(info, ROLE_SPONSOR) -> ConferencePresenter(info)
        hasRole(info, ROLE_ATTENDEE) -> ConferenceAttendee(info)
        else -> ConferenceUnknown(info)
      }
    }
  }
}

// fields related to the client
fun ConferenceUser.ConferencePresenter.getName() = info.userAlias ?: ""
/**
 * Falls back to an empty string when info.deviceId is null, so callers always get a non-null id.
 */
fun ConferenceUser.ConferencePresenter.getPresenterId() = info.deviceId ?: ""
val ConferenceUser.ConferencePresenter.videoId: String get() = info.userId

// presenter update
fun ConferenceUser.ConferencePresenter.update(media: UserMedia) = copy(media = media)

// drops the media when it belongs to the given connection
fun ConferenceUser.ConferencePresenter.remove(connectionInfo: ConnectionInfo) =
        if (media?.upstreamInfo?.hasSameId(connectionInfo) == true) copy(media = null) else this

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
    else -> LanvoZoUser.LanvoZoAttendee(userId = info.userId, clientId = info.id)
}

fun ConferenceUser.ConferencePresenter.toLanvoZoPresenter() = LanvoZoUser.LanvoZoPresenter(
        userId = info.userId,
        clientId = info.id,
        presenterId = getPresenterId(),
        presenterName = getName(),
)
