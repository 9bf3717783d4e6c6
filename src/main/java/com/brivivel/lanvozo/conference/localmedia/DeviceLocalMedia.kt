/*
 * Supplies the device-specific parts of the library's local media: audio and video sources come
 * from the two optional providers, and the rest are Opus, VP8 and VP9 encoders, a YUV image
 * converter, and Matroska files for recording. The H.264 encoder and the view sink are returned as
 * null. initialize runs in the init block, after both provider properties have been assigned.
 */
package com.brivivel.lanvozo.conference.localmedia

import android.view.View
import fm.lanvozo.AudioConfig
import fm.lanvozo.AudioEncoder
import fm.lanvozo.AudioFormat
import fm.lanvozo.AudioSink
import fm.lanvozo.AudioSource
import fm.lanvozo.VideoEncoder
import fm.lanvozo.VideoFormat
import fm.lanvozo.VideoPipe
import fm.lanvozo.VideoSink
import fm.lanvozo.VideoSource
import fm.lanvozo.ViewSink
import fm.lanvozo.opus.Encoder
import fm.lanvozo.yuv.ImageConverter
import app.codec.matroska.MatroskaSink
import app.codec.matroska.MatroskaVideoSink
import app.vp8.Vp8Encoder
import app.vp9.Vp9Encoder
import app.transport.LocalMediaBase
import java.util.Locale

/**
 * Each flag passed to LocalMediaBase is true when the matching provider is null. LocalMediaManager passes null
 * for any kind whose permission is missing.
 */
class DeviceLocalMedia(
    private val microphoneSourceProvider: ((AudioConfig) -> AudioSource)?,
    private val cameraSourceProvider: (() -> VideoSource)?
) : LocalMediaBase<View>(
    microphoneSourceProvider == null,
    cameraSourceProvider == null,
    null
) {

    init {
        // Kotlin assigns the constructor properties before this block runs, so provider-backed
        // overrides called from here see the providers.
        initialize()
    }

    override fun createAudioRecorder(audioFormat: AudioFormat): AudioSink {
        // Example: id "abc" with format name "OPUS" gives "abc-local-audio-opus.mkv";
        // Locale.ENGLISH keeps the lowercasing the same on every device locale.
        return MatroskaSink("$id-local-audio-${audioFormat.name.lowercase(Locale.ENGLISH)}.mkv")
    }

    override fun createAudioSource(audioConfig: AudioConfig): AudioSource? {
        // Returns null when there is no microphone provider, which matches the audio-disabled flag
        // given to the base class.
        return microphoneSourceProvider?.invoke(audioConfig)
    }

    override fun createImageConverter(videoFormat: VideoFormat): VideoPipe {
        return ImageConverter(videoFormat)
    }

    override fun createOpusEncoder(audioConfig: AudioConfig): AudioEncoder {
        return Encoder(audioConfig)
    }

    override fun createVideoRecorder(videoFormat: VideoFormat): VideoSink {
        // Uses the same naming scheme as the audio recorder, with "video" in place of "audio".
        return MatroskaVideoSink("$id-local-video-${videoFormat.name.lowercase(Locale.ENGLISH)}.mkv")
    }

    override fun createVideoSource(): VideoSource? {
        // Returns null when there is no camera provider, which matches the video-disabled flag.
        return cameraSourceProvider?.invoke()
    }

    override fun createViewSink(): ViewSink<View>? {
        // No view sink is built here; CameraMedia listeners receive the camera preview view
        // instead.
        return null
    }

    override fun createVp8Encoder(): VideoEncoder {
        return Vp8Encoder()
    }

    override fun createVp9Encoder(): VideoEncoder {
        return Vp9Encoder()
    }

    override fun createH264Encoder(): VideoEncoder? {
        return null
    }
}
