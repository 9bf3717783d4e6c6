/*
 * Acts as the shared entry point for web stream playback. It builds player HTML according to the
 * stream type and holds conflated channels with the latest player state and stream event.
 * subscribe hands the stream to the state manager and starts duration watching, which posts
 * StreamFinished when triggered. leave cancels updates, stops watching and resets the state.
 * initialize must run before subscribe or leave, because both use the lateinit duration manager.
 */
package com.brivivel.android.app.utils.stream.webplayer

import android.content.Context

import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.utils.stream.webplayer.templates.VimeoWebPlayer
import com.brivivel.android.app.utils.stream.webplayer.templates.WebPlayer
import com.brivivel.android.app.utils.stream.webplayer.templates.WistiaWebPlayer
import com.brivivel.android.app.utils.stream.webplayer.templates.YoutubeWebPlayer

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

object WebPlayerHelper {
    /**
     * Being conflated, new subscribers receive only the most recent state, starting from a default
     * WebPlayerState.
     */
    val stateChannel = ConflatedBroadcastChannel(WebPlayerState())

    val eventsChannel = ConflatedBroadcastChannel<WebStreamEvent>(WebStreamEvent.None)

    private val stateManager = WebPlayerStateManager(stateChannel)

    private lateinit var durationManager: WebStreamDurationManager

    fun initialize(context: Context) {
        // Repeated calls keep the first manager, so later contexts are ignored.
        if (!::durationManager.isInitialized) {
            durationManager = WebStreamDurationManager(context)
        }
    }

    /**
     * Returns null for any stream type other than youtube, vimeo or wistia.
     */
    fun getPlayerHtml(context: Context, stream: WebStream, fullscreen: Boolean): String? =
        stream.getPlayerAsset(stream, fullscreen)?.getPlayerHtml(context)

    fun createStateWatcher() = WebPlayerStateWatcher(stateManager)

    fun clearEvent() {
        eventsChannel.offer(WebStreamEvent.None)
    }

    fun leave() {
        stateManager.cancelRunningUpdates()
        durationManager.stopWatching()
        // Publishes a fresh default state so subscribers stop seeing the left stream's state.
        stateChannel.offer(WebPlayerState())
    }

    fun subscribe(stream: WebStream) {
        stateManager.onVideoUpdated(stream)
        // Once the stream's duration has passed, report it as finished and stop watching
        durationManager.startWatching {
            eventsChannel.offer(WebStreamEvent.StreamFinished)
            durationManager.stopWatching()
        }
    }

    /**
     * Type comes from the receiver, while id and url come from webStream; fullscreen toggles
     * several positional option flags.
     */
    private fun WebStream.getPlayerAsset(webStream: WebStream, fullscreen: Boolean): WebPlayer? {
        return when (type) {
            "youtube" -> YoutubeWebPlayer(
                webStream.id, webStream.url, YoutubeWebPlayer.YoutubePlayerOptions(
                    false, true, false, !fullscreen, false, false, true, true
                )
            )
            "vimeo" -> VimeoWebPlayer(
                webStream.id, webStream.url, VimeoWebPlayer.VimeoPlayerOptions(
                    false, false, false, false, true, true, false, false,
                    false, false, false, null, false, false, false, false
                )
            )
            "wistia" -> WistiaWebPlayer(
                webStream.id, webStream.url, WistiaWebPlayer.WistiaPlayerOptions(
                    false, true, false, true, fullscreen, !fullscreen, false, false,
                    false, true, "000", false, true, false, true, true,
                    false, false, false, !fullscreen, false
                )
            )
            else -> null
        }
    }
}
