/*
 * Coordinates one conference session. register applies the metadata's tag and alias to the client
 * and its channels, supplies ICE servers, connects, and starts watching for the end broadcast.
 * When the connection is established, media is rebuilt on the channel whose id matches the
 * conference's channel. Media updates are then routed either to the shared-screen manager or to
 * the user list. The stored conference is shared by all these callbacks, and unregister tears
 * everything down and sets it back to null.
 */
package com.brivivel.lanvozo.conference

import android.content.Context
import com.brivivel.lanvozo.ConferenceState
import com.brivivel.lanvozo.LanvoZoConference
import com.brivivel.lanvozo.LanvoZoError
import com.brivivel.lanvozo.LanvoZoEvent
import com.brivivel.lanvozo.sharedScreen
import com.brivivel.lanvozo.conference.localmedia.LocalMediaManager
import com.brivivel.lanvozo.conference.media.MediaManager
import com.brivivel.lanvozo.conference.media.UserMedia
import fm.lanvozo.Channel
import fm.lanvozo.Client
import fm.lanvozo.ConnectionInfo

internal class ConferenceManager(context: Context) {

  private val conferenceConnector = ConferenceConnector()
  internal val localMediaManager = LocalMediaManager(context)
  private val mediaManager = MediaManager(context)
  private val mediaConnectionManager = MediaConnectionManager(mediaManager, localMediaManager)
  private val durationManager = ConferenceDurationManager(context)

  private val userListManager = UserListManager()
  private val sharedScreenManager = SharedScreenManager()

  var onError: ((LanvoZoError) -> Unit)? = null
  var onConferenceState: ((ConferenceState) -> Unit)? = null
  var onEvent: ((LanvoZoEvent) -> Unit)? = null

  /**
   * Null before register and after unregister. The media callbacks, onConnected and the
   * isConferenceUser check all read it and do nothing, or match nothing, while it is null.
   */
  private var conference: LanvoZoConference? = null

  //region - Public Helpers
  internal val users: ConferenceUserList get() = userListManager
  internal val sharedScreen: ConferenceSharedScreen get() = sharedScreenManager

  //endregion

  internal val activeSpeakerHelper = ActiveSpeakerHelper(users, sharedScreen)

  //region - Init
  init {
    // The shared screen's client is not treated as a conference user
    userListManager.isConferenceUser = {
      it.id != conference?.sharedScreen?.deviceId
    }
  }

  //endregion

  fun register(client: Client, conference: LanvoZoConference) {
    // Stored before connecting so the connection and media callbacks can find the conference's
    // channel and shared-screen ids.
    this.conference = conference

    // Register with Metadata
    conference.conferenceMetadata?.also { info ->
      // Set Client Tag (MCU Tag)
      info
          .clientTag
          .also { clientTag ->
            client.setTag(clientTag)
            client.channels.forEach {
              it.setTag(clientTag)
            }
          }

      // Set Client Name (Display Name)
      info
          .clientName
          .also { clientName ->
            client.setUserAlias(clientName)
            client.channels.forEach {
              it.setUserAlias(clientName)
            }
          }

      // Set Metadata for Local Media
      localMediaManager.updateMediaMetadata(info)
    }

    // Connect
    mediaConnectionManager.updateIceServers(conference.servers)
    // The callbacks are assigned before connect is called, so they are in place for any event that
    // connect raises.
    conferenceConnector.apply {
      onStateUpdated = onConferenceState
      onConnectionEstablished = ::onConnected
      onConnectionLost = ::onDisconnected
      onConnectionError = onError
      connect(client, conference.token)
    }

    // Leave the conference once its end is broadcast
    durationManager.startWatching {
      // An end broadcast triggers the full unregister with a no-op onLeft.
      unregister(client, {})
    }
  }

  //region - Event Callbacks
  private fun onConnected(channels: Array<Channel>) {
    // Media is cleared first, so a repeated connection starts from empty media. If no channel id
    // matches conference.channel, media stays cleared and nothing is connected.
    clearMedia()
    conference?.also { conference ->
      channels
          .firstOrNull { it.id == conference.channel }
          ?.also { channel -> connectMedia(channel, conference) }
    }
  }

  private fun onDisconnected() {
    clearMedia()
  }

  /**
   * For the initial user list, remote clients whose userId is null are left out.
   */
  private fun connectMedia(channel: Channel, conference: LanvoZoConference) {
    // Add users to the list - from the channel's remote clients
    channel
        .remoteClientInfos
        .filter { it.userId != null }
        .also { userListManager.setUsers(it) }

    // Add User Listeners
    channel.addOnRemoteClientJoin(userListManager::onUserAdded)
    channel.addOnRemoteClientLeave(userListManager::onUserRemoved)
    channel.addOnRemoteClientUpdate(userListManager::onUserInfoUpdated)

    // Update Media Callbacks to Add/Remove as needed
    mediaManager.apply {
      // These bound references replace any media callbacks set earlier, so updates are routed
      // through the conference-aware methods below.
      onMediaUpdated = this@ConferenceManager::onMediaUpdated
      onMediaRemoved = this@ConferenceManager::onMediaRemoved
    }

    // Connect the conference's media connections
    mediaConnectionManager.connect(channel, conference.mediaConnections, withLocalMedia = true)
  }

  /**
   * Media whose upstream id matches the shared screen's mediaId goes to the shared-screen manager.
   * All other media goes to the user list under clientId.
   */
  private fun onMediaUpdated(clientId: String, media: UserMedia) {
    conference?.also { conference ->
      if (isSharedScreen(conference, media.upstreamInfo))
        sharedScreenManager.update(media)
      else
        userListManager.onMediaUpdated(clientId, media)
    }
  }

  /**
   * Uses the same routing as onMediaUpdated, so a removal reaches the manager that received the
   * update.
   */
  private fun onMediaRemoved(clientId: String, media: UserMedia) {
    conference?.also { conference ->
      if (isSharedScreen(conference, media.upstreamInfo))
        sharedScreenManager.remove(media)
      else
        userListManager.onMediaRemoved(clientId, media)
    }
  }

  private fun isSharedScreen(
      conference: LanvoZoConference,
      connectionInfo: ConnectionInfo
  ): Boolean {
    // When the conference has no shared screen, the left side is null, so this is false unless
    // connectionInfo.id is also null.
    return conference.sharedScreen?.mediaId == connectionInfo.id
  }

  //endregion

  //region - Global Conference Mute
  fun muteConference(mute: Boolean) {
    mediaManager.muteAudio(mute)
  }

  fun setOnMuteListener(onMuted: (muted: Boolean) -> Unit) {
    // Replaces any earlier listener.
    mediaManager.onMuted = onMuted
  }
  //endregion

  //region - Camera/Mic Helpers
  fun setCamera(enabled: Boolean) {
    localMediaManager.setCamera(enabled)
  }

  fun setMicrophone(enabled: Boolean) {
    localMediaManager.setMicrophone(enabled)
  }
  //endregion

  //region - Unregister/Unsubscribe
  fun unregister(client: Client, onLeft: () -> Unit) {
    // Watching stops first, so an end broadcast that arrives during teardown cannot start a second
    // unregister.
    durationManager.stopWatching()

    // Clear Media
    mediaConnectionManager.apply {
      clear()
      // The servers are emptied, so the next register starts with only its own conference.servers.
      updateIceServers(emptyList())
    }
    localMediaManager.clear()
    mediaManager.clear()

    // Clear User Lists
    userListManager.clearUsers()
    sharedScreenManager.clear()

    // Clear Active Speaker Helper
    activeSpeakerHelper.clear()

    // Disconnect Client
    conferenceConnector.disconnect(client, onLeft)
    // The conference is cleared last. From this point on, media callbacks and onConnected ignore
    // events.
    conference = null
  }

  private fun clearMedia() {
    mediaConnectionManager.clear()
    mediaManager.apply {
      // The mute flag is read before clear and applied again after it, so the conference mute in
      // effect before a reconnect or disconnect is kept.
      val isAudioMuted = this.isAudioMuted
      clear()
      muteAudio(isAudioMuted)
    }
  }

  //endregion
}
