/*
 * Bridges a transport Client and a ConferenceManager, forwarding every manager callback into a
 * LanvoZoStateManager. initialize must run first, because it creates the manager and wires its
 * callbacks. join registers a new Client, leaving first if the current one is registered. leave
 * unregisters and then clears the conference.
 */
package com.brivivel.lanvozo

import android.content.Context

import com.brivivel.lanvozo.conference.ConferenceManager
import com.brivivel.lanvozo.conference.ConferenceUser
import com.brivivel.lanvozo.conference.SharedScreenUpdateListener
import com.brivivel.lanvozo.conference.UserListUpdateListener
import com.brivivel.lanvozo.conference.media.UserMedia
import com.brivivel.lanvozo.conference.toLanvoZoUser

import fm.lanvozo.Client

import app.transport.Log2
import app.transport.ClientState

internal class LanvoZoClient(private val stateManager: LanvoZoStateManager) {

    /**
     * Replaced on each register and never reset to null, so withClient skips its block only before
     * the first join.
     */
    private var client: Client? = null

    /**
     * Null until initialize, so the manager calls here do nothing before then.
     */
    internal var conferenceManager: ConferenceManager? = null
        private set

    private fun register(conference: LanvoZoConference) {
        client = Client(
            conference.gatewayUrl,
            conference.appId,
            conference.userId,
            conference.deviceId
        ).also {
            // The state manager learns of the conference before the manager registers the new
            // client with it.
            stateManager.onConference(conference)
            conferenceManager?.register(it, conference)
        }
    }

    private inline fun withClient(block: (client: Client) -> Unit) {
        client?.let { block.invoke(it) }
    }

    fun initialize(context: Context) {
        conferenceManager = ConferenceManager(context).apply {
            onConferenceState = stateManager::onConferenceState
            onError = stateManager::onError
            onEvent = stateManager::onEvent
            setOnMuteListener { stateManager.onConferenceMuted(muted = it) }
            users.addUserListListener(
                object : UserListUpdateListener {
                    override fun onUserAdd(user: ConferenceUser) {
                        stateManager.onUserAdd(user.toLanvoZoUser())
                    }

                    override fun onUserRemove(user: ConferenceUser) {
                        stateManager.onUserRemove(user.info.id)
                    }

                    override fun onUsersClear() {
                        stateManager.onUsersCleared()
                    }

                    override fun onUsersUpdate(users: Set<ConferenceUser>) {
                        stateManager.onUsersUpdated(users.map { it.toLanvoZoUser() })
                    }

                    override fun onUserUpdate(user: ConferenceUser) {
                        // Single user updates are not forwarded to the state manager
                    }
                }
            )
            sharedScreen.addSharedScreenListener(
                object : SharedScreenUpdateListener {
                    // A null screen, or one without upstream info, reports no sharing user.
                    override fun onSharedScreenUpdated(screenVideo: UserMedia?) {
                        stateManager.onSharedScreen(
                            sharingUserId = screenVideo?.upstreamInfo?.userId
                        )
                    }
                }
            )
        }
        stateManager.onInitialized()
    }

    /**
     * Example: if the client is in any state other than Unregistered, the old session is
     * unregistered and the new client is built only in leave's callback.
     */
    fun join(conference: LanvoZoConference) =
        when (client?.getState()) {
            null, ClientState.Unregistered -> register(conference)
            else -> leave {
                register(conference)
            }
        }

    /**
     * The conference is cleared only once unregistering completes, and nothing happens when there
     * is no client.
     */
    fun leave() {
        leave {
            stateManager.onConference(null)
            Log2.log("Conference left successfully")
        }
    }

    /**
     * Unlike setCamera and setMicrophone, muting is skipped when no client exists.
     */
    fun muteConference(mute: Boolean) = withClient {
        conferenceManager?.muteConference(mute)
    }

    fun setCamera(enabled: Boolean) {
        conferenceManager?.setCamera(enabled)
    }

    fun setMicrophone(enabled: Boolean) {
        conferenceManager?.setMicrophone(enabled)
    }

    /**
     * Disconnecting is reported before the manager is asked to unregister, and onLeft is handed
     * over as its completion callback.
     */
    private fun leave(onLeft: () -> Unit) = withClient {
        stateManager.onConferenceState(ConferenceState.Disconnecting)
        conferenceManager?.unregister(it, onLeft)
    }
}
