/*
 * Plays 16-bit little-endian PCM frames on an AudioTrack that is built when the first frame comes,
 * sized from the config's clock rate and channel count, and fed each frame's bytes in stream mode.
 * The stream type is read only when the track is built. doDestroy releases the track, so a later
 * frame would build a new one.
 */
package app.transport.sink;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioSink;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

/**
 * Plays raw 16-bit PCM audio on an Android AudioTrack, on the audio stream type given (music unless set).
 */
public class StreamTypeAudioSink extends AudioSink {
    /** The AudioManager stream type the audio plays on; set it before the first frame comes. */
    public int audioStreamType = AudioManager.STREAM_MUSIC;

    private final AudioConfig config;
    private AudioTrack track;

    public StreamTypeAudioSink(AudioConfig config) {
        super(pcm(config));
        this.config = config;
    }

    /**
     * Declares the input the sink takes, PCM at the config's rate and channels, with little-endian
     * byte order so the bytes match the 16-bit encoding the track reads.
     */
    private static fm.lanvozo.AudioFormat pcm(AudioConfig config) {
        fm.lanvozo.AudioFormat format = new fm.lanvozo.AudioFormat(fm.lanvozo.AudioFormat.getPcmName(), config.clockRate, config.channelCount);
        format.setLittleEndian(true);
        return format;
    }

    @Override
    public String getLabel() {
        return "Android AudioTrack Sink";
    }

    /**
     * Synchronized with doDestroy, so a frame is never written to a track that has been stopped
     * and released.
     */
    @Override
    public synchronized void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
        if (track == null) {
            // Any channel count other than 1 is played as stereo.
            int channels = config.channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            // A negative result, which means an error, is clamped to 0 below; otherwise the buffer
            // is twice the platform minimum.
            int minimum = AudioTrack.getMinBufferSize(config.clockRate, channels, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(audioStreamType, config.clockRate, channels, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(minimum, 0) * 2, AudioTrack.MODE_STREAM);
            track.play();
        }
        // The whole frame is copied out and written in one call.
        byte[] data = buffer.getData().toArray();
        track.write(data, 0, data.length);
    }

    @Override
    public synchronized void doDestroy() {
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }
}
