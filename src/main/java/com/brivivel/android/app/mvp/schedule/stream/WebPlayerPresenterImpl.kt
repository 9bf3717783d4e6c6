/*
 * Runs a web page stream player. It wires a player state watcher to the view's WebView so page
 * callbacks reach this presenter, sends play and pause to the page as player commands, and reports
 * playback analytics through keenHelper. onAttach registers the watcher callbacks, asks the page
 * about its player, and starts collectors on the provider's update and event flows. setStream
 * fills stream, sessionId and analyticsTargetType, which every report reads. isPlaying and isMuted
 * keep the last seen state so that a report goes out only on a change.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.players.WebPlayerProvider
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample

class WebPlayerPresenterImpl(
    val webPlayerProvider: WebPlayerProvider,
    val keenHelper: KeenHelper
) : BasePresenterKt<WebPlayerPresenter.View>(), WebPlayerPresenter {

    /**
     * Attached to the WebView handed over in onAttach and detached from the one handed over in
     * detachView.
     */
    private val playerStateWatcher = webPlayerProvider.createPlayerStateWatcher()

    /**
     * Empty until setStream copies the stream's type into it.
     */
    var analyticsTargetType: String = ""

    var sessionId: String = ""

    private var stream: WebStream? = null

    /**
     * Read only by onLoadPlayer, so showAsFullscreen affects the next player HTML request and not
     * a player already loaded.
     */
    private var isFullscreen = false

    /**
     * Shared by play, onPlaybackStarted and the analytics collector; while it is true, no further
     * autoplay report is sent.
     */
    var isPlaying = false

    private var isMuted = false

    var currentVideoPosition = 0f

    override fun leave() {
        webPlayerProvider.leave()
    }

    override fun onAttach() {
        view?.run {
            onAttachWebView { webView ->
                playerStateWatcher.run {
                    onInitialized = this@WebPlayerPresenterImpl::onWebPlayerInitialized
                    onStarted = this@WebPlayerPresenterImpl::onPlaybackStarted
                    // A missing player in the page is reloaded
                    onPlayerNotFound = this@WebPlayerPresenterImpl::onLoadPlayer
                    onVideoEndEvent = this@WebPlayerPresenterImpl::onVideoEndEvent
                    onSeekEvent = this@WebPlayerPresenterImpl::onVideoSeekEvent
                    attach(webView)
                }
            }
            // Sent after the watcher callbacks are set, so the page's reply can reach onLoadPlayer
            // or onWebPlayerInitialized.
            onPlayerCommand(WebPlayerCommand.CheckPlayer)
        }
        watchUpdates()
        watchEvents()
    }

    override fun onVideoDetached() {
        keenHelper.reportSessionVideoAbort(stream?.id, analyticsTargetType, sessionId, "schedule-session", currentVideoPosition.toLong())
    }
    override fun detachView() {
        view?.onDetachWebView {
            playerStateWatcher.detach(it)
        }
        super.detachView()
    }

    override fun pause() {
        view?.onPlayerCommand(WebPlayerCommand.Pause)
    }

    /**
     * When no stream is set, only the Play command is sent and no report or watch happens.
     */
    override fun play() {
        view?.onPlayerCommand(WebPlayerCommand.Play)
        stream?.let {
            if (!isPlaying) {
                isPlaying = true
                keenHelper.reportSessionVideoAutoplay(it.id, analyticsTargetType, sessionId, "schedule-session")
            }
            webPlayerProvider.watch(it)
        }
    }

    override fun resolveEvent() {
        webPlayerProvider.resolveEvent()
    }

    override fun setStream(stream: WebStream, sessionId: String) {
        this.analyticsTargetType = stream.type
        this.sessionId = sessionId
        this.stream = stream
    }

    override fun showAsFullscreen() {
        isFullscreen = true
    }


    /**
     * The filter checks the provider's current stream, not the event itself, so all events are
     * dropped while another stream is current.
     */
    private fun watchEvents() {
        // Only events while this presenter's stream is the current one
        launchWithView(webPlayerProvider.webPlayerEventsFlow()
                .filter { stream == null || webPlayerProvider.getCurrentStream() == stream }) { streamEvent ->
            onStreamEvent(streamEvent)
        }
    }

    /**
     * sample keeps only the latest state per 1000 ms window. For example, playing true at 0.2 s,
     * false at 0.5 s and true at 0.9 s emits only true, which distinctUntilChanged then drops if
     * the last value was true, so the brief pause never reaches the view.
     */
    private fun watchUpdates() {
        launchWithView(webPlayerProvider.webPlayerUpdatesFlow()
                .sample(1000)
                .filter { stream == null || it.stream == stream }
                .map { it.streamState.playing }
                .distinctUntilChanged()
        ) { playing ->
            val view = this
            // The block's receiver is the view these calls go to.
            if (playing) view.onStreamStarted() else view.onStreamPaused()
        }
        watchVideoActionsForKeen()
    }

    private fun watchVideoActionsForKeen() {
        // Not sampled, so every distinct state updates the position and the mute and play flags.
        launch { webPlayerProvider.webPlayerUpdatesFlow()
                .filter { stream == null || it.stream == stream }
                .map { it.streamState }
                .distinctUntilChanged()
                .collect { streamState ->
                    currentVideoPosition = streamState.position
                    if (isMuted != streamState.muted) {
                        isMuted = streamState.muted
                        keenHelper.reportSessionVideoMuteChanged(isMuted, stream?.id, analyticsTargetType, sessionId, "schedule-session", streamState.position.toLong())
                    }
                    if (isPlaying != streamState.playing) {
                        isPlaying = streamState.playing
                        // A change that arrives while buffering still updates isPlaying but is not
                        // reported.
                        if (!streamState.isBuffering) {
                            keenHelper.reportSessionVideoPlayingChanged(streamState.playing, stream?.id, analyticsTargetType, sessionId, "schedule-session", streamState.position.toLong())
                        }
                    }
                 } }
    }

    /**
     * Wired as the watcher's onStarted; it does the same as play without sending the Play command.
     */
    fun onPlaybackStarted() {
        stream?.let {
            if (!isPlaying) {
                isPlaying = true
                keenHelper.reportSessionVideoAutoplay(it.id, analyticsTargetType, sessionId, "schedule-session")
            }
            webPlayerProvider.watch(it)
        }
    }

    fun onVideoEndEvent() {
        keenHelper.reportSessionVideoEnd(stream?.id, analyticsTargetType, sessionId, "schedule-session")
    }

    fun onVideoSeekEvent(fromPosition: Float, toPosition: Float) {
        keenHelper.reportSessionVideoSeek(stream?.id, analyticsTargetType, sessionId, "schedule-session", fromPosition.toLong(), toPosition.toLong())
    }

    /**
     * Falls back to the provider's current stream and does nothing if both are null; the HTML
     * arrives in a callback and is posted to the view inside launch.
     */
    fun onLoadPlayer()  {
        val stream = stream ?: webPlayerProvider.getCurrentStream()
        stream?.let { stream ->
            webPlayerProvider.requestHtmlPlayer(stream, isFullscreen) { playerHtml ->
                launch {
                    view?.onLoadPlayer(playerHtml)
                }
            }
        }
    }

    /**
     * Uses the same stream fallback; the provider's restore command is sent back to the page as a
     * player command.
     */
    fun onWebPlayerInitialized() {
        val stream = stream ?: webPlayerProvider.getCurrentStream()
        stream?.let { stream ->
            webPlayerProvider.restorePlayerState(stream) { restoreCommand ->
                launch {
                    view?.onPlayerCommand(restoreCommand)
                }
            }
        }
    }
}
