/*
 * Registers a client with a conference token and turns client state changes into ConferenceState
 * updates and connection callbacks. connect registers, then on success starts watching client
 * state. An Unregistered state while a token is held leads to reconnection with a doubling wait,
 * and only the first loss in a series fires onConnectionLost. disconnect clears the token first,
 * so the Unregistered that follows reports Disconnected. The backoff value also serves as the
 * reconnecting flag and returns to its base on every successful registration.
 */
package com.brivivel.lanvozo.conference

import android.util.Log
import com.brivivel.lanvozo.ConferenceState
import com.brivivel.lanvozo.LanvoZoError
import fm.lanvozo.Channel
import fm.lanvozo.Client
import fm.lanvozo.IAction1
import fm.lanvozo.Promise
import app.transport.ClientEventDispatcher
import app.transport.ClientState
import app.transport.ElapsedTimer
import app.transport.Strings
import app.transport.ThreadPoster
import app.transport.UnregisterFailureHandler
import app.transport.UnregisterSuccessHandler

internal class ConferenceConnector {

    companion object {
        private const val TAG = "ConferenceConnector"
        /**
         * Base wait in milliseconds; a backoff equal to it means no reconnection is in progress.
         */
        private const val BACKOFF_INTERVAL = 150
    }

    /**
     * Non-null while the connection should be kept; an Unregistered state leads to reconnection
     * only when it is set.
     */
    private var conferenceToken: String? = null

    private var reRegisterBackoff = BACKOFF_INTERVAL
    private val maxRegisterBackoff = 30_000

    var onConnectionError: ((LanvoZoError) -> Unit)? = null
    var onConnectionEstablished: ((Array<Channel>) -> Unit)? = null
    var onConnectionLost: (() -> Unit)? = null
    var onStateUpdated: ((ConferenceState) -> Unit)? = null

    private fun isReconnecting() = reRegisterBackoff > BACKOFF_INTERVAL

    private fun onRegistered(channels: Array<Channel>) {
        reRegisterBackoff = BACKOFF_INTERVAL
        onStateUpdated?.invoke(ConferenceState.InConference())
        onConnectionEstablished?.invoke(channels)
    }

    /**
     * onConnectionLost fires only on the first loss, while the backoff is still at its base; later
     * attempts in the same series just retry.
     */
    private fun onUnregistered(client: Client, conferenceToken: String) {
        if (reRegisterBackoff == BACKOFF_INTERVAL) {
            onConnectionLost?.invoke()
        }
        tryReconnect(client, conferenceToken)
    }

    private fun tryReconnect(client: Client, conferenceToken: String) {
        onStateUpdated?.invoke(ConferenceState.Reconnecting)

        // back off before the next registration attempt
        ThreadPoster.sleepMillis(reRegisterBackoff)
        // Waits run 150, 300, 600 and so on up to 19200 ms, then the value doubles to 38400, past
        // the limit, so the next call waits 38400 ms and makes a final attempt with the token
        // dropped.
        if (reRegisterBackoff < maxRegisterBackoff) {
            reRegisterBackoff += reRegisterBackoff
        } else {
            // Once the wait reaches the limit the token is dropped, so a failed last attempt ends
            // in Disconnected instead of another retry; a successful one puts the token back.
            this.conferenceToken = null
        }

        // A failed attempt is only logged here; no connection callback is called.
        client.register(conferenceToken).then({ channels ->
            if (reRegisterBackoff >= maxRegisterBackoff) {
                this.conferenceToken = conferenceToken
            }
            onRegistered(channels)
        }, null)
            .fail({ exception ->
                Log.d(TAG, "Unable to reconnect", exception)
            })
    }

    /**
     * Called once per successful connect. Registering and Unregistering are reported only outside
     * reconnection, so they do not overwrite the Reconnecting state.
     */
    private fun watchState(client: Client) {
        val action = IAction1<Client> {
            // A null state is ignored.
            when (it.getState() ?: return@IAction1) {
                ClientState.Registering -> {
                    if (!isReconnecting()) {
                        onStateUpdated?.invoke(ConferenceState.Connecting)
                    }
                }

                ClientState.Unregistering -> {
                    if (!isReconnecting()) {
                        onStateUpdated?.invoke(ConferenceState.Disconnecting)
                    }
                }

                ClientState.Unregistered -> {
                    // With a token held, the loss is retried; without one, the disconnect is
                    // final.
                    conferenceToken?.let { token ->
                        onUnregistered(it, token)
                    }
                        ?: run {
                            onStateUpdated?.invoke(ConferenceState.Disconnected)
                        }
                }

                else -> return@IAction1
            }
        }
        // the client's state watcher is created on first use
        if (client.stateDispatcher == null) {
            client.stateDispatcher = ClientEventDispatcher(client)
        }
        client.stateListeners.add(action)
    }

    /**
     * The token is stored before registering, so any later unregistration leads to reconnection; a
     * failed first registration reports JoinError and Disconnected and is not retried.
     */
    fun connect(client: Client, token: String) {
        this.conferenceToken = token

        onStateUpdated?.invoke(ConferenceState.Connecting)
        client.register(token).then({ channels ->
            onRegistered(channels)
            watchState(client)
        }, null)
            .fail({ exception ->
                Log.d(TAG, "Unable to register client", exception)
                onConnectionError?.invoke(LanvoZoError.JoinError)
                onStateUpdated?.invoke(ConferenceState.Disconnected)
            })
    }

    fun disconnect(client: Client, onLeft: () -> Unit) {
        // Clearing the token first makes the resulting Unregistered state report Disconnected
        // instead of starting reconnection.
        conferenceToken = null
        val promise = Promise<Any>()
        val startedAt = ElapsedTimer.nowTicks()
        // State is checked and set to Unregistering while holding the client's lock, so the check
        // and the change happen as one step for other code that takes the same lock.
        synchronized(client.lock) {
            when {
                // A client that is Unregistering or Registering is rejected, which ends in
                // LeaveError; one that is Unregistered or New resolves at once, so onLeft runs
                // without leaving any channels.
                client.getState() == ClientState.Unregistering ->
                    promise.reject(Exception("Client is already unregistering."))

                client.getState() == ClientState.Registering ->
                    promise.reject(Exception("Client is currently registering."))

                client.getState() == ClientState.Unregistered ->
                    promise.resolve(null)

                client.getState() == ClientState.New ->
                    promise.resolve(null)

                else -> {
                    client.setState(ClientState.Unregistering)
                    Client.log.info(
                        client.id,
                        Strings.format("Unregistering from application {0}.", client.applicationId)
                    )

                    // Channel ids are captured before leaving and passed to both handlers along
                    // with the start time.
                    val channels = client.getChannels()
                        .map { channel -> channel.getId() }
                        .toTypedArray()

                    client
                        .leaveChannels(client.getChannels())
                        .then(
                            UnregisterSuccessHandler(client, promise, startedAt, channels),
                            UnregisterFailureHandler(client, promise, startedAt, channels)
                        )
                }
            }
        }

        // onLeft runs only on success; on failure only LeaveError is reported, and the state is
        // not set to Disconnected here.
        promise
            .then({
                onStateUpdated?.invoke(ConferenceState.Disconnected)
                onLeft()
            }, null)
            .fail({ exception ->
                Log.d(TAG, "Unable to unregister client", exception)

                onConnectionError?.invoke(LanvoZoError.LeaveError)
            })

    }
}
