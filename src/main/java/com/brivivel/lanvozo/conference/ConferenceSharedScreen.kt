package com.brivivel.lanvozo.conference

import com.brivivel.lanvozo.conference.media.UserMedia

/**
 * Provides interface for interacting with the current screen share connection.
 */
public interface ConferenceSharedScreen {
  /**
   * Connection for the shared screen media.
   * This will change and be replaced, do not store reference.
   */
  public val connection: UserMedia?

  /**
   * Add Screen Share Update Listener
   */
  public fun addSharedScreenListener(listener: SharedScreenUpdateListener)

  /**
   * Remove Screen Share Update Listener
   */
  public fun removeSharedScreenListener(listener: SharedScreenUpdateListener)
}
