package app.transport;

import fm.lanvozo.IAction0;
import fm.lanvozo.MediaStreamInfo;

import java.util.ArrayList;

import java.util.UUID;

/**
 * Base of a connection's media streams: the kind of media, its id, its direction and what the
 * remote side told about it.
 */
public abstract class MediaStream2 {
    public final String id = UUID.randomUUID().toString().replace("-", "");

    public MediaType2 mediaType;

    /** The stream's media id (a=mid) in the session description. */
    public String bundleId;

    public StreamDirection direction;

    /** The stream's position (m-line index) in the session description. */
    public int index;

    /** The transport that carries this stream, and the remote side's ICE parameters for it. */
    public CoreTransport coreTransport;
    public RemoteIceParameters remoteIceParameters;

    /** The local candidates raised for this stream. */
    public final ArrayList<IceMediaEntry> localCandidates = new ArrayList<IceMediaEntry>();

    public boolean closed;

    public void close() {
        closed = true;
    }

    /**
     * The remote side's view of this stream (its direction and whether its sender muted it).
     */
    public MediaStreamInfo remoteInfo;

    /**
     * True when the local input of this stream is muted.
     */
    public boolean inputMuted;

    /** Actions raised together by the stream (see ActionBroadcaster2). */
    public final ArrayList<IAction0> actions = new ArrayList<IAction0>();

    protected MediaStream2(MediaType2 mediaType, boolean sends, boolean receives) {
        this.mediaType = mediaType;
        if (sends && receives) {
            direction = StreamDirection.SendReceive;
        } else if (sends) {
            direction = StreamDirection.SendOnly;
        } else if (receives) {
            direction = StreamDirection.ReceiveOnly;
        } else {
            direction = StreamDirection.Inactive;
        }
    }

    public String getId() {
        return id;
    }

    public StreamDirection getDirection() {
        return direction;
    }

    public void setDirection(StreamDirection direction) {
        this.direction = direction;
    }

    public boolean getInputMuted() {
        return inputMuted;
    }

    public void setInputMuted(boolean inputMuted) {
        this.inputMuted = inputMuted;
    }

    /**
     * The encoding the media server last asked this stream for (an "update" message), and the
     * server's last meta of it.
     */
    public fm.lanvozo.EncodingInfo currentEncoding;
    public TokenMeta meta;

    public void applyEncoding(fm.lanvozo.EncodingInfo encoding) {
        this.currentEncoding = encoding;
    }

    public void applyMeta(TokenMeta meta) {
        this.meta = meta;
    }
}
