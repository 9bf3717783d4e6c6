/*
 * Remote media pipeline built on MediaBase. Its overrides supply an Opus decoder feeding the
 * voice-call sink, VP8 and VP9 decoders, an image converter and a FrameLayout view sink, while the
 * recorders and H.264 return null. Configuration is applied once in init, and getView exposes the
 * rendered layout with its GL surface's z-order set.
 */
package com.brivivel.lanvozo.conference.media

import android.content.Context
import android.opengl.GLSurfaceView
import android.widget.FrameLayout
import app.transport.MediaBase
import app.transport.VideoScaleMode
import app.transport.sink.FrameViewSink
import app.vp8.Vp8VideoDecoder
import app.vp9.Vp9VideoDecoder
import fm.lanvozo.AudioConfig
import fm.lanvozo.AudioDecoder
import fm.lanvozo.AudioFormat
import fm.lanvozo.AudioSink
import fm.lanvozo.IAction1
import fm.lanvozo.RtcAudioTrackConfig
import fm.lanvozo.VideoDecoder
import fm.lanvozo.VideoFormat
import fm.lanvozo.VideoPipe
import fm.lanvozo.VideoSink
import fm.lanvozo.ViewSink
import fm.lanvozo.opus.Decoder
import fm.lanvozo.yuv.ImageConverter

class RemoteMedia(hasVideo: Boolean, hasAudio: Boolean, private val context: Context, private val cropVideo: Boolean) :
        MediaBase<FrameLayout>(!hasAudio, !hasVideo, null) {

    init {
        initialize(RtcAudioTrackConfig().apply {
            d = true
            c = true
            a = true
        }, null)
    }

    override fun createAudioSink(audioConfig: AudioConfig): AudioSink =
            MainAudioTrackSink(audioConfig)

    override fun createImageConverter(videoFormat: VideoFormat): VideoPipe =
            ImageConverter(videoFormat)

    override fun createAudioRecorder(audioFormat: AudioFormat): AudioSink? = null

    override fun createOpusDecoder(audioConfig: AudioConfig): AudioDecoder =
            Decoder(audioConfig)

    /**
     * cropVideo selects Cover rather than Contain; MediaManager passes false only for shared
     * screens.
     */
    override fun createViewSink(): ViewSink<FrameLayout> =
            FrameViewSink(context, if (cropVideo) VideoScaleMode.Cover else VideoScaleMode.Contain)

    override fun createVideoRecorder(videoFormat: VideoFormat): VideoSink? = null

    override fun createH264Decoder(): VideoDecoder? = null

    override fun createVp8Decoder(): VideoDecoder =
            Vp8VideoDecoder()

    override fun createVp9Decoder(): VideoDecoder =
            Vp9VideoDecoder()

    /**
     * zOrderMediaOverlay has no default, so callers that omit zOrderOnTop must name it. Z-order is
     * set only when the first child is a GLSurfaceView, and the layout is returned either way, or
     * null when the base class has no view.
     */
    fun getView(zOrderOnTop: Boolean = false, zOrderMediaOverlay: Boolean): FrameLayout? =
            getView()?.let { view ->
                (view.getChildAt(0) as? GLSurfaceView)?.also {
                    it.setZOrderOnTop(zOrderOnTop)
                    it.setZOrderMediaOverlay(zOrderMediaOverlay)
                }
                view
            }

    /**
     * Receives level values as Doubles; ClientLevelListener and its averaging subclass implement
     * it.
     */
    interface LevelListener : IAction1<Double>

}
