/*
 * A WebView that plays one gallery video through the HTML page of a player template picked by the
 * video's type, and follows it through a state machine. load() builds the page and moves the state
 * to Loading. The page then calls the WebPlayerCallback methods through the JavaScript bridge,
 * which move the state on to PlayerLoaded, Ready or one of the errors. Each change of state is
 * passed to onPlayerStateChanged. play, pause, volume and seek are sent to the page with
 * perform().
 */
package com.brivivel.android.app.utils.stream.webplayer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.brivivel.android.app.utils.stream.webplayer.templates.VimeoWebPlayer
import com.brivivel.android.app.utils.stream.webplayer.templates.WebPlayer
import com.brivivel.android.app.utils.stream.webplayer.templates.WistiaWebPlayer
import com.brivivel.android.app.utils.stream.webplayer.templates.YoutubeWebPlayer

/**
 * Plays one gallery video (YouTube, Vimeo or Wistia) in its web player page, and reports the
 * player's state as the page's bridge tells it.
 */
@SuppressLint("SetJavaScriptEnabled")
class WebViewVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), WebPlayerCallback {

    /**
     * videoType picks the template in load(). Any value other than "youtube", "vimeo" or "wistia"
     * ends at VideoUnavailable.
     */
    data class VideoData(val videoId: String, val videoType: String, val videoUrl: String)

    data class PlaybackState(val position: Float, val playing: Boolean)

    sealed class PlayerState {
        object Idle : PlayerState()
        object Loading : PlayerState()
        object PlayerLoaded : PlayerState()
        /**
         * Ready carries the video together with the latest position and playing flag, so every
         * progress event from the page produces a new Ready value.
         */
        data class Ready(val video: VideoData, val state: PlaybackState) : PlayerState()
        open class Error : PlayerState()
        object VideoUnavailable : Error()
        object VideoNonEmbeddable : Error()
    }

    /**
     * The setter calls the listener on every assignment, even when the new state equals the old
     * one. A repeated Ready with the same numbers is therefore passed on again.
     */
    var state: PlayerState = PlayerState.Idle
        private set(value) {
            field = value
            onPlayerStateChanged?.invoke(value)
        }

    /**
     * A listener set later is not told the current state, so it should read state itself when it
     * is attached.
     */
    var onPlayerStateChanged: ((PlayerState) -> Unit)? = null

    private var video: VideoData? = null
    private var playback = PlaybackState(0f, false)
    /**
     * fullscreen and controls are read only by load(), and only for YouTube. They must be set
     * before load() to take effect.
     */
    private var fullscreen = false
    private var controls = true

    init {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        // The page reaches onInitialized and the other callbacks through this bridge object.
        // Without it, state would stay at Loading.
        addJavascriptInterface(WebPlayerJsInterface(arrayOf(this)), WebPlayerJsInterface.JAVASCRIPT_OBJECT)
    }

    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }

    /** Web-control players take touches themselves; native-control ones leave them to the overlay. */
    fun setControls(controls: Boolean) {
        this.controls = controls
        isClickable = controls
        isFocusable = controls
    }

    fun load(data: VideoData) {
        video = data
        // The playback is reset so that a new video does not start from the old video's position
        // or playing flag.
        playback = PlaybackState(0f, false)
        val player: WebPlayer? = when (data.videoType) {
            "youtube" -> YoutubeWebPlayer(data.videoId, data.videoUrl,
                YoutubeWebPlayer.YoutubePlayerOptions(showControls = controls, fullscreenButton = fullscreen))
            "vimeo" -> VimeoWebPlayer(data.videoId, data.videoUrl)
            "wistia" -> WistiaWebPlayer(data.videoId, data.videoUrl)
            else -> null
        }
        if (player == null) {
            state = PlayerState.VideoUnavailable
            return
        }
        state = PlayerState.Loading
        // The template's HTML is loaded as a string under a fixed base URL, not fetched from the
        // video's URL.
        loadDataWithBaseURL("https://localhost", player.getPlayerHtml(context), "text/html", "utf-8", null)
    }

    fun play() = perform(WebPlayerCommand.Play)

    fun pause() = perform(WebPlayerCommand.Pause)

    /**
     * This goes by the last playing flag the page reported. Before any report the flag is false,
     * so the first call plays.
     */
    fun playPause() = if (playback.playing) pause() else play()

    fun volume(volume: Float) = perform(WebPlayerCommand.ChangeVolume(volume))

    fun switchTo(position: Float) = perform(WebPlayerCommand.SeekPosition(position))

    /**
     * Each event changes one field and keeps the other from the last report. For example, after
     * position 12.5 while playing, onVideoEnded gives (12.5, false). Nothing is published while no
     * video is set.
     */
    private fun ready(position: Float = playback.position, playing: Boolean = playback.playing) {
        playback = PlaybackState(position, playing)
        video?.let { state = PlayerState.Ready(it, playback) }
    }

    override fun onInitialized(playerType: String, videoId: String) {
        state = PlayerState.PlayerLoaded
    }

    override fun onPlaying(playing: Boolean) = ready(playing = playing)

    override fun onPositionUpdated(position: Float) = ready(position = position)

    override fun onSeek(from: Float, to: Float) = ready(position = to)

    override fun onVideoEnded() = ready(playing = false)

    override fun onVideoUnavailable() {
        state = PlayerState.VideoUnavailable
    }

    override fun onPlayerNotFound() {
        state = PlayerState.VideoUnavailable
    }

    override fun onVideoAccessRestricted() {
        state = PlayerState.VideoNonEmbeddable
    }

    /**
     * Buffering, volume, mute and speed events change neither the playback nor the state.
     */
    override fun onBuffering() {
    }

    override fun onVolumeUpdated(volume: Float) {
    }

    override fun onMuteUpdated(muted: Boolean) {
    }

    override fun onSpeedUpdated(speed: Float) {
    }
}
