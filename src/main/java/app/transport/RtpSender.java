package app.transport;

import fm.lanvozo.EncodingInfo;
import fm.lanvozo.IAction1;
import fm.lanvozo.ILog;
import fm.lanvozo.IMediaOutput;
import fm.lanvozo.MediaControlFrame;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The send side of a media stream: its state, the outputs feeding it, the pause state of each
 * encoding (by SSRC) and the handlers of the control frames it answers with.
 */
public class RtpSender {
    public static ILog logger = new Logger(RtpSender.class.getName());

    public final MediaType2 mediaType;
    public StreamState state = StreamState.New;

    public final ArrayList<IMediaOutput> inputs = new ArrayList<IMediaOutput>();
    public final HashMap<Long, String> rtpStreamIds = new HashMap<Long, String>();

    public final Object pauseLock = new Object();
    public final HashMap<Long, Boolean> pausedBySsrc = new HashMap<Long, Boolean>();
    public boolean inputPauseState;

    /** Listeners of candidate information (ListenerBroadcaster). */
    public final ArrayList<IAction1> listeners = new ArrayList<IAction1>();
    /** Handlers of the control frames the sender puts out (ControlFrameDispatcher). */
    public final ArrayList<IAction1> controlFrameHandlers = new ArrayList<IAction1>();
    public final ControlFrameDispatcher controlFrameDispatcher = new ControlFrameDispatcher(this);

    public RtpSender(MediaType2 mediaType) {
        this.mediaType = mediaType;
    }

    public StreamState getState() {
        return state;
    }

    public IMediaOutput[] getInputs() {
        synchronized (inputs) {
            return inputs.toArray(new IMediaOutput[0]);
        }
    }

    /** The RTP stream id of the encoding with this SSRC; null when it has none. */
    public String getRtpStreamId(long ssrc) {
        synchronized (rtpStreamIds) {
            return rtpStreamIds.get(ssrc);
        }
    }

    /**
     * Paused when no output asks for any bitrate: each has no encoding, or one with bitrate 0
     * (a resumed encoding is signalled with its bitrate, a paused one with 0).
     */
    public boolean evaluatePause(IMediaOutput[] outputs) {
        if (outputs != null) {
            for (IMediaOutput output : outputs) {
                EncodingInfo encoding = output == null ? null : output.getMaxOutputEncoding();
                if (encoding != null && encoding.bitrate != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Hands each frame to the control frame handlers, in order. */
    public void processControlFrameResponses(MediaControlFrame[] frames) {
        if (frames == null) {
            return;
        }
        for (MediaControlFrame frame : frames) {
            controlFrameDispatcher.invoke(frame);
        }
    }
}
