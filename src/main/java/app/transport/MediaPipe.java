package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Re-frames raw 16-bit PCM audio: cuts what it is given into frames of frameDuration milliseconds (a frame as it
 * comes when frameDuration is not positive) and hands each to frameDispatcher, which passes it to frameHandlers.
 */
public class MediaPipe {
    public final int frameDuration;
    public final AudioConfig config;
    public IAction1<AudioFrame> frameDispatcher;
    public final ArrayList<IAction1<AudioFrame>> frameHandlers = new ArrayList<IAction1<AudioFrame>>();
    private Frame pending = Frame.allocate(0);
    private long pendingTimestamp = -1;

    public MediaPipe(int frameDuration, AudioConfig config) {
        this.frameDuration = frameDuration;
        this.config = config;
    }

    /** Takes the PCM in buffer, which belongs to frame. */
    public void process(AudioFrame frame, AudioBuffer buffer) {
        if (frameDuration <= 0) {
            AudioFrame output = new AudioFrame(frame.duration, buffer);
            output.timestamp = frame.timestamp;
            raise(output);
            return;
        }
        AudioFormat format = buffer.format;
        Frame data = buffer.getData();
        if (pending.length == 0) {
            pendingTimestamp = frame.timestamp;
        }
        pending = pending.append(data);
        int frameBytes = config.clockRate * config.channelCount * 2 * frameDuration / 1000;
        while (frameBytes > 0 && pending.length >= frameBytes) {
            Frame chunk = Frame.wrap(pending.slice(0, frameBytes).toArray());
            chunk.littleEndian = data.littleEndian;
            AudioFrame output = new AudioFrame(frameDuration, new AudioBuffer(chunk, format));
            output.timestamp = pendingTimestamp;
            if (pendingTimestamp >= 0) {
                pendingTimestamp += (long) config.clockRate * frameDuration / 1000;
            }
            pending = Frame.wrap(pending.tail(frameBytes).toArray());
            raise(output);
        }
    }

    private void raise(AudioFrame frame) {
        if (frameDispatcher != null) {
            frameDispatcher.invoke(frame);
        }
    }
}
