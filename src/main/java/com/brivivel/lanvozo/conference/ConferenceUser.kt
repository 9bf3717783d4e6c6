package com.brivivel.lanvozo.conference

import com.brivivel.lanvozo.conference.media.UserMedia
import fm.lanvozo.ClientInfo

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
