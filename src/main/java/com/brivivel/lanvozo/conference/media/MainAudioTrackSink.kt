/*
 * An audio sink whose output goes to AudioManager's voice-call stream, set once when the sink is
 * constructed.
 */
package com.brivivel.lanvozo.conference.media

import android.media.AudioManager
import app.transport.sink.StreamTypeAudioSink
import fm.lanvozo.AudioConfig

internal class MainAudioTrackSink(audioConfig: AudioConfig) : StreamTypeAudioSink(audioConfig) {

    init {
        audioStreamType = AudioManager.STREAM_VOICE_CALL
    }

}
