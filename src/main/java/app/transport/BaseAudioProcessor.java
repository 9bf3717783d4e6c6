package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAction1;
import fm.lanvozo.IAudioOutput;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

import java.util.ArrayList;

/**
 * An audio pipeline step (encoder, decoder, packetizer, depacketizer): takes frames in its input format, works on
 * the buffer of that format (doProcessFrame) and raises the frames it puts out to its frame handlers.
 */
public abstract class BaseAudioProcessor implements IAudioOutput {
    private AudioFormat inputFormat;
    private AudioFormat outputFormat;
    private final ArrayList<IAction1<AudioFrame>> frameHandlers = new ArrayList<IAction1<AudioFrame>>();
    private boolean disabled;
    private boolean destroyed;
    private int targetBitrate = -1;
    private int bitrate = -1;

    /** Takes the frames that output puts out: its output format is this step's input format. */
    protected BaseAudioProcessor(IAudioOutput output) {
        this(output, null);
    }

    /** Takes the frames that output puts out (its output format is this step's input format). */
    protected BaseAudioProcessor(IAudioOutput output, AudioFormat outputFormat) {
        this(output.getOutputFormat(), outputFormat);
        output.addOnFrame(new IAction1<AudioFrame>() {
            @Override
            public void invoke(AudioFrame frame) {
                processFrame(frame);
            }
        });
    }

    protected BaseAudioProcessor(AudioFormat inputFormat, AudioFormat outputFormat) {
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
    }

    /** A copy of format, packetized (RTP payloads) or not. */
    protected static AudioFormat withPacketized(AudioFormat format, boolean packetized) {
        AudioFormat copy = format.clone();
        copy.setIsPacketized(packetized);
        return copy;
    }

    /** Describes the step in logs. */
    public abstract String getLabel();

    /** Works on the buffer in the input format; the frame it raises carries the buffer it adds. */
    public abstract void doProcessFrame(MediaFrame frame, MediaBuffer buffer);

    /** Lets go of what the step holds. */
    public abstract void doDestroy();

    public AudioFormat getInputFormat() {
        return inputFormat;
    }

    @Override
    public AudioFormat getOutputFormat() {
        return outputFormat;
    }

    /** The audio configuration of the step's output (or of its input, when it sets no output format). */
    public AudioConfig getConfig() {
        AudioFormat format = outputFormat != null ? outputFormat : inputFormat;
        return format.getConfig();
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public int getTargetBitrate() {
        return targetBitrate;
    }

    public void setTargetBitrate(int value) {
        targetBitrate = value;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int value) {
        bitrate = value;
    }

    @Override
    public void addOnFrame(IAction1<AudioFrame> handler) {
        synchronized (frameHandlers) {
            frameHandlers.add(handler);
        }
    }

    @Override
    public void removeOnFrame(IAction1<AudioFrame> handler) {
        synchronized (frameHandlers) {
            frameHandlers.remove(handler);
        }
    }

    /**
     * Hands the frame's buffer in the input format (the last buffer when the step names no input format) to
     * doProcessFrame; a disabled or destroyed step, or a frame with no such buffer, is passed over.
     */
    public void processFrame(AudioFrame frame) {
        if (disabled || destroyed) {
            return;
        }
        AudioBuffer buffer = inputFormat == null ? frame.getLastBuffer() : frame.findBufferByFormat(inputFormat);
        if (buffer == null) {
            return;
        }
        doProcessFrame(frame, buffer);
    }

    /** Gives the frame to each frame handler, in the order they were added. */
    public void raiseFrame(AudioFrame frame) {
        ArrayList<IAction1<AudioFrame>> handlers;
        synchronized (frameHandlers) {
            handlers = new ArrayList<IAction1<AudioFrame>>(frameHandlers);
        }
        for (IAction1<AudioFrame> handler : handlers) {
            handler.invoke(frame);
        }
    }

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            doDestroy();
        }
    }
}
