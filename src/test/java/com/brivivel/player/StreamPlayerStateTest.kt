/*
 * Checks three routes into stream state. StreamPlayerStateManager writes the state, errors and
 * events channels that are held as fields. While it is watching, StreamDurationManager turns the
 * stream end broadcast into StreamEnded on StreamPlayerHelper's shared events channel.
 * PlayerStateWatcher maps ExoPlayer errors to StreamError values that reach the manager's errors
 * channel. JUnit builds a new instance for each test, so each test gets new channels, and each
 * step is asserted after idle() has run the main looper's queued work.
 */
package com.brivivel.player

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * The stream player's state as the stream screens read it. A new stream starts idle, the end of a
 * recording raises StreamEnded while a live stream ends only on the stream end broadcast, and errors and
 * mute reach their channels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamPlayerStateTest {
    /**
     * Each channel starts at its default or None and, being conflated, keeps only its latest value
     * for value to read.
     */
    private val state = ConflatedBroadcastChannel(StreamPlayerState())
    private val errors = ConflatedBroadcastChannel<StreamError>(StreamError.None)
    private val events = ConflatedBroadcastChannel<StreamEvent>(StreamEvent.None)
    private val manager = StreamPlayerStateManager(state, errors, events)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aRecordingThatStopsEndsTheStreamAndALiveOneDoesNot() {
        // With isLive = true, a later STOPPED on this stream must leave events at None.
        manager.onStreamChanged(StreamInfo("live", "https://streams.example/live.m3u8", isLive = true))
        manager.onPlaybackStateChanged(StreamPlaybackState.PLAYING)
        manager.onMute(true)
        idle()
        assertEquals(StreamPlayerState(StreamInfo("live", "https://streams.example/live.m3u8", true), StreamPlaybackState.PLAYING, true), state.value)

        manager.onPlaybackStateChanged(StreamPlaybackState.STOPPED)
        idle()
        assertEquals(StreamPlaybackState.STOPPED, state.value.playbackState)
        assertEquals(StreamEvent.None, events.value)

        // a new stream starts idle again, and a recording's stop ends it
        manager.onStreamChanged(StreamInfo("rec", "https://streams.example/rec.m3u8"))
        idle()
        assertEquals(StreamPlaybackState.IDLE, state.value.playbackState)
        // A stream change resets playback to IDLE but keeps the mute set earlier.
        assertTrue(state.value.audioMuted)
        manager.onPlaybackStateChanged(StreamPlaybackState.STOPPED)
        idle()
        // rec was built without isLive, so it counts as a recording and its STOPPED raises
        // StreamEnded.
        assertEquals(StreamEvent.StreamEnded, events.value)

        val failure = RuntimeException("404")
        manager.onError(StreamError.DataLoadingError(failure))
        idle()
        assertEquals(StreamError.DataLoadingError(failure), errors.value)
        manager.clearError()
        manager.clearEvent()
        idle()
        assertEquals(StreamError.None, errors.value)
        assertEquals(StreamEvent.None, events.value)
    }

    @Test
    fun theStreamEndBroadcastEndsAWatchedLiveStreamOnce() {
        val context = RuntimeEnvironment.getApplication()
        val endAction = context.getString(R.string.stream_end_action)
        // A subscription to a conflated broadcast channel receives the channel's current value
        // first, which is why None arrives before any broadcast.
        val helperEvents = StreamPlayerHelper.eventsChannel.openSubscription()
        val durationManager = StreamDurationManager(context)
        durationManager.startWatching(StopAndEndAction)
        idle()
        assertEquals(StreamEvent.None, helperEvents.tryReceive().getOrNull())

        context.sendBroadcast(Intent(endAction))
        idle()
        assertEquals(StreamEvent.StreamEnded, helperEvents.tryReceive().getOrNull())

        // After stopWatching, the same broadcast adds nothing, so tryReceive finds no element.
        durationManager.stopWatching()
        context.sendBroadcast(Intent(endAction))
        idle()
        assertFalse(helperEvents.tryReceive().isSuccess)
        // eventsChannel lives on StreamPlayerHelper and is shared, so the subscription is
        // cancelled before the test ends.
        helperEvents.cancel()
    }

    @Test
    fun sourceErrorsAreRetriedBeforePlaybackStartsThenReported() {
        val player = SimpleExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        // The watcher reports to the test's manager, so its errors land in the errors field.
        val watcher = PlayerStateWatcher(manager)
        watcher.attach(player)
        val sourceError = ExoPlaybackException.createForSource(IOException("404"), PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        // The first ten source errors produce no report, as the assert below shows; the eleventh
        // is reported as DataLoadingError.
        repeat(10) { watcher.onPlayerError(sourceError) }
        idle()
        assertEquals(StreamError.None, errors.value)

        watcher.onPlayerError(sourceError)
        idle()
        assertEquals(StreamError.DataLoadingError(sourceError), errors.value)

        // A failure that is not a source error maps straight to InternalError.
        val failure = ExoPlaybackException.createForUnexpected(IllegalStateException("decoder"), PlaybackException.ERROR_CODE_UNSPECIFIED)
        watcher.onPlayerError(failure)
        idle()
        assertEquals(StreamError.InternalError(failure), errors.value)
        watcher.detach()
        player.release()
    }
}
