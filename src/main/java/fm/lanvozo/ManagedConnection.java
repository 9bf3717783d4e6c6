package fm.lanvozo;

import app.transport.ApplicationStream;
import app.transport.Booleans;
import app.transport.AudioStream;
import app.transport.Callback2;
import app.transport.CloseMessageErrorHandler;
import app.transport.Connection2;
import app.transport.ConnectionBase;
import app.transport.ConnectionMetadata;
import app.transport.ConnectionStatus;
import app.transport.ErrorCode;
import app.transport.IceMediaEntry;
import app.transport.Logger;
import app.transport.MediaStream2;
import app.transport.ParsedMessage;
import app.transport.ReceivedPacket;
import app.transport.RemoteCandidateErrorAction;
import app.transport.StreamDirection;
import app.transport.TokenMeta;
import app.transport.VideoStream;
import app.transport.WorkerDispatchQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * A media connection of a client in a channel, negotiated with the media server through the channel's
 * signalling messages. It wraps the peer connection: open creates the offer and sends it, the
 * server's replies (answer, candidates, updates, errors) pass through the message queue to the handlers
 * processAnswer, processRemoteCandidate, processOtherMessage and processError; close sends the close
 * message and closes the peer connection. Subclasses say how the offer and the close message look and
 * which stream directions they carry.
 */
public abstract class ManagedConnection {
    public static ILog log = new Logger(ManagedConnection.class.getName());

    /** The user or application defined context. */
    public final Object context;
    public final String localClientId;
    public String remoteConnectionId;
    public final String remoteClientId;
    public final String channelId;
    public final String remoteUserId;
    /** Sends a signalling message to the server and resolves with its reply. */
    public final Callback2<ParsedMessage, Future<ParsedMessage>> sender;
    /** The media id the connection publishes (upstream) or receives (downstream). */
    public String streamId;
    public String connectionId;
    public String mediaStreamId;
    /** The application's tag of the connection (the connection registry indexes it). */
    public String tag;

    /** The audio stream (null when the connection carries no audio). */
    public AudioStream audioStream;
    /** The video stream (null when the connection carries no video). */
    public VideoStream videoStream;
    public ApplicationStream applicationStream;

    /** The audio and the video media of the last remote description applied. */
    public List<?> remoteAudioMedia;
    public List<?> remoteVideoMedia;

    /** The peer connection. */
    public Connection2 peerConnection;

    /** The server's messages for this connection, handled one at a time. */
    public IDispatchQueue<ParsedMessage> messageQueue;

    /** The last stats report, under statsLock. */
    public ReceivedPacket lastStats;
    public final Object statsLock = new Object();

    public IceServer[] iceServers = new IceServer[0];
    public final List<IAction1<ManagedConnection>> stateChangeListeners = new ArrayList<>();
    private final Promise<Object> openPromise = new Promise<>();

    public ManagedConnection(Object context, String localClientId, String remoteConnectionId, String remoteClientId, String channelId, String remoteUserId, Callback2<ParsedMessage, Future<ParsedMessage>> sender, AudioStream audioStream, VideoStream videoStream, ApplicationStream applicationStream, String streamId) {
        this.context = context;
        this.localClientId = localClientId;
        this.remoteConnectionId = remoteConnectionId;
        this.remoteClientId = remoteClientId;
        this.channelId = channelId;
        this.remoteUserId = remoteUserId;
        this.sender = sender;
        this.streamId = streamId;
        this.audioStream = audioStream;
        this.videoStream = videoStream;
        this.applicationStream = applicationStream;

        ArrayList<MediaStream2> streams = new ArrayList<>();
        if (audioStream != null) streams.add(audioStream);
        if (videoStream != null) streams.add(videoStream);
        if (applicationStream != null) streams.add(applicationStream);
        this.peerConnection = new Connection2(context, streams.toArray(new MediaStream2[0]));
        this.messageQueue = new WorkerDispatchQueue<ParsedMessage>(this::processMessage);

        // The peer connection's state changes are this connection's: listeners hear each of them, and the
        // open promise settles on the first Connected, Failed or Closed.
        peerConnection.addOnStateChange(new IAction1<ConnectionBase>() {
            @Override
            public void invoke(ConnectionBase sender) {
                onStateChange();
            }
        });
    }

    /** The state of the peer connection. */
    public ConnectionStatus getState() {
        return peerConnection.getState();
    }

    /** Whether the connection sends audio. */
    public boolean sendsAudio() {
        return audioStream != null && (audioStream.direction == StreamDirection.SendReceive || audioStream.direction == StreamDirection.SendOnly);
    }

    /** Whether the connection receives audio. */
    public boolean receivesAudio() {
        return audioStream != null && (audioStream.direction == StreamDirection.SendReceive || audioStream.direction == StreamDirection.ReceiveOnly);
    }

    /** The connection's streams. */
    public MediaStream2[] getStreams() {
        return peerConnection.getStreams();
    }

    /** Whether the connection accepts a stream in this direction (an SDP direction attribute). */
    public abstract boolean isValidDirection(String direction);

    /** The ICE servers the peer connection gathers relayed and reflexive candidates through. */
    public void setIceServers(IceServer[] servers) {
        this.iceServers = servers == null ? new IceServer[0] : servers;
        peerConnection.setIceServers(this.iceServers);
    }

    public void addOnStateChange(IAction1<ManagedConnection> listener) {
        synchronized (stateChangeListeners) {
            stateChangeListeners.add(listener);
        }
    }

    public void removeOnStateChange(IAction1<ManagedConnection> listener) {
        synchronized (stateChangeListeners) {
            stateChangeListeners.remove(listener);
        }
    }

    private void onStateChange() {
        ConnectionStatus state = getState();
        if (state == ConnectionStatus.Connected) {
            openPromise.resolve(null);
        } else if (state == ConnectionStatus.Failed || state == ConnectionStatus.Closed) {
            Error error = peerConnection.error;
            openPromise.reject(error != null && error.exception != null ? error.exception
                    : new Exception("Connection " + state.name().toLowerCase() + "."));
            release();
            if (state == ConnectionStatus.Failed) {
                messageQueue.destroy();
            }
        }
        ArrayList<IAction1<ManagedConnection>> listeners;
        synchronized (stateChangeListeners) {
            listeners = new ArrayList<>(stateChangeListeners);
        }
        for (IAction1<ManagedConnection> listener : listeners) {
            listener.invoke(this);
        }
    }

    /** Opens the connection: resolves once it is connected, or rejects when it fails or closes first. */
    public Future<Object> open() {
        try {
            startNegotiation();
        } catch (Exception ex) {
            openPromise.reject(ex);
        }
        return openPromise;
    }

    /** Starts the negotiation (the subclass creates the offer). */
    public abstract void startNegotiation();

    /** Closes the connection: the peer connection closes, then the server is told. */
    public Future<Object> close() {
        final Promise<Object> promise = new Promise<>();
        peerConnection.close();
        ParsedMessage message = createCloseMessage();
        message.type = "close";
        message.clientId = localClientId;
        message.channel = channelId;
        message.connectionId = peerConnection.id;
        sendMessage(message).then(new IAction1<ParsedMessage>() {
            @Override
            public void invoke(ParsedMessage reply) {
                messageQueue.destroy();
                promise.resolve(null);
            }
        }, new CloseMessageErrorHandler(this, promise));
        return promise;
    }

    /** The close message (its type and ids are filled in by close). */
    public abstract ParsedMessage createCloseMessage();

    /** The candidate message of a local candidate. */
    public abstract ParsedMessage createCandidateMessage(IceMediaEntry candidate);

    /** Sends the connection's metadata (its tag, mutes and streams) to the server. */
    public void sendMetadata(ConnectionMetadata metadata, final Promise<Object> promise) {
        if (metadata == null) {
            promise.reject(new Exception("Connection is not connected."));
            return;
        }
        ParsedMessage message = new ParsedMessage("update");
        message.payload = metadata.toJson();
        message.timestamp = System.currentTimeMillis();
        sendMessage(message).then(new IAction1<ParsedMessage>() {
            @Override
            public void invoke(ParsedMessage reply) {
                promise.resolve(null);
            }
        }, new IAction1<Exception>() {
            @Override
            public void invoke(Exception ex) {
                promise.reject(ex);
            }
        });
    }

    /** Signals a local candidate to the server. */
    public void sendLocalCandidate(IceMediaEntry candidate) {
        sendMessage(createCandidateMessage(candidate)).fail(new IAction1<Exception>() {
            @Override
            public void invoke(Exception ex) {
                log.error(peerConnection.id, "Could not send local candidate.", ex);
            }
        });
    }

    /** Sends a message about this connection to the server. */
    public Future<ParsedMessage> sendMessage(ParsedMessage message) {
        if (message.clientId == null) message.clientId = localClientId;
        if (message.channel == null) message.channel = channelId;
        if (message.connectionId == null) message.connectionId = peerConnection.id;
        if (message.remoteConnectionId == null) message.remoteConnectionId = remoteConnectionId;
        if (message.streamId == null) message.streamId = streamId;
        if (message.tag == null) message.tag = tag;
        return sender.invoke(message);
    }

    /** Handles one message of the server. */
    public void processMessage(ParsedMessage message) {
        String type = message.type == null ? "" : message.type;
        switch (type) {
            case "answer":
                processAnswer(message);
                break;
            case "candidate":
                processRemoteCandidate(message);
                break;
            case "error":
                processError(message);
                break;
            default:
                processOtherMessage(message);
        }
    }

    /** The answer: it becomes the remote description. */
    public void processAnswer(ParsedMessage message) {
        peerConnection.setRemoteDescription(app.transport.Response2.parse(message.payload));
    }

    /** An error the server reports: the connection fails with it. */
    public void processError(ParsedMessage message) {
        peerConnection.error = new Error(ErrorCode.ConnectionNotEstablished, new Exception("Media server error: " + message.payload));
        peerConnection.fail();
    }

    /** A remote candidate. */
    public void processRemoteCandidate(ParsedMessage message) {
        Promise<Object> promise = new Promise<>();
        promise.fail(new RemoteCandidateErrorAction(this));
        peerConnection.addRemoteCandidate(promise, IceMediaEntry.fromJson(message.payload));
    }

    /** Any other message (updates of the server). */
    public void processOtherMessage(ParsedMessage message) {
    }

    /** The server's meta of an audio stream. */
    public void applyAudioMeta(AudioStream audioStream, TokenMeta message) {
    }

    /** The server's meta of a video stream. */
    public void applyVideoMeta(VideoStream videoStream, TokenMeta message) {
    }

    /** Releases what the connection holds once it is closed or failed. */
    public void release() {
    }

    /** Sends the last stats report to the server (StatsSendHandler runs it on the stats timer). */
    public void sendStats() {
        ReceivedPacket report;
        synchronized (statsLock) {
            report = lastStats;
        }
        if (report == null || !Booleans.same(getState(), ConnectionStatus.Connected)) {
            return;
        }
        ParsedMessage message = new ParsedMessage("stats");
        message.timestamp = System.currentTimeMillis();
        sendMessage(message);
    }
}
