package fm.lanvozo;

import app.transport.AttemptCounter;
import app.transport.ChannelFactory;
import app.transport.ClientEventDispatcher;
import app.transport.ClientGatewaySubscriber;
import app.transport.ClientState;
import app.transport.ConnectOptions;
import app.transport.Connection;
import app.transport.IdGenerator2;
import app.transport.ConnectionState;
import app.transport.DisconnectOptions;
import app.transport.ElapsedTimer;
import app.transport.Logger;
import app.transport.ParsedMessage;
import app.transport.RegisterResponseHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * A client of the conference gateway: it registers with the application through the gateway's signalling
 * connection and joins the channels its token names (the server then delivers their messages), keeps the channels it is in, hands their messages
 * to them, and tells its listeners of each change of its state.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Client {
    public static ILog log = new Logger(Client.class.getName());

    /** The channels this client is in, by id. */
    public final ChannelTable channelTable = new ChannelTable();
    /** The user's alias (display name). */
    public String userAlias;
    public final Object lock = new Object();
    /** Listeners of the client's state changes (dispatched by stateDispatcher). */
    public final List<IAction1<Client>> stateListeners = new ArrayList<>();
    /** The region the register token names. */
    public String region;
    public final AttemptCounter registerAttempts = new AttemptCounter();
    /** The roles the register token grants. */
    public String[] roles;
    /** The gateway URL. */
    public final String gatewayUrl;
    public final String userId;
    /** The application id. */
    public final String applicationId;
    /** The client's tag. */
    public String tag;
    /** The client id. */
    public final String id;
    public IAction1 stateDispatcher;
    public final String deviceId;

    private ClientState state = ClientState.New;
    private Connection gateway;

    public Client(String gatewayUrl, String applicationId, String userId, String deviceId) {
        this.gatewayUrl = gatewayUrl;
        this.applicationId = applicationId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.id = UUID.randomUUID().toString();
        this.registerAttempts.lock = new Object();
        this.registerAttempts.lastAttempt = -1L;
    }

    public ClientState getState() {
        synchronized (lock) {
            return state;
        }
    }

    /** Switches to newState and tells the state listeners. */
    public void setState(ClientState newState) {
        synchronized (lock) {
            if (state == newState) {
                return;
            }
            state = newState;
        }
        dispatchStateChange();
    }

    /** Tells the state listeners that the state changed. */
    private void dispatchStateChange() {
        if (stateDispatcher == null) {
            stateDispatcher = new ClientEventDispatcher(this);
        }
        stateDispatcher.invoke(this);
    }

    /** The signalling connection to the gateway, once registering has started. */
    public Connection getGateway() {
        synchronized (lock) {
            return gateway;
        }
    }

    public Channel[] getChannels() {
        return channelTable.values();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    /** Drops the channel id once it is closed. */
    public void removeChannel(String id) {
        channelTable.remove(id);
    }

    /**
     * Registers with the application under token: the gateway connection handshakes with the token as an
     * extension, and the server joins the client to the channels the token names (the register response's
     * notifyJoin meta messages, RegisterResponseHandler). Resolves with the channels the client is in.
     */
    public Future<Channel[]> register(String token) {
        Promise<Channel[]> promise = new Promise<>();
        synchronized (lock) {
            if (state == ClientState.Registering || state == ClientState.Registered) {
                promise.reject(new Exception("Client is already registered or registering."));
                return promise;
            }
            synchronized (registerAttempts.lock) {
                registerAttempts.attempts++;
                registerAttempts.lastAttempt = System.currentTimeMillis();
            }
            state = ClientState.Registering;
        }
        dispatchStateChange();
        log.info(id, "Registering with application " + applicationId + ".");
        final long startTicks = ElapsedTimer.nowTicks();
        Connection connection = new Connection(gatewayUrl, lock);
        connection.serverSubscribeHandler = new ClientGatewaySubscriber(this);
        ConnectOptions options = new ConnectOptions();
        // The handshake carries the token as its fm.authToken extension.
        connection.authToken = token;
        // The register response (the handshake's result) resolves the promise with the channels it joined.
        RegisterResponseHandler registered = new RegisterResponseHandler(this, startTicks, token, promise);
        options.onSuccess = result -> {
            setState(ClientState.Registered);
            registered.invoke(result);
        };
        options.onFailure = result -> {
            connection.setState(ConnectionState.Disconnected);
            setState(ClientState.Unregistered);
            promise.reject(result.exception == null ? new Exception("Could not register.") : result.exception);
        };
        synchronized (lock) {
            gateway = connection;
        }
        connection.setState(ConnectionState.Connecting);
        connection.sendHandshake(options, 0);
        return promise;
    }

    /** Leaves the channels and disconnects from the gateway; the caller then marks the client unregistered. */
    public Future<Object> leaveChannels(Channel[] channels) {
        Promise<Object> promise = new Promise<>();
        for (Channel channel : channels) {
            channel.left();
            removeChannel(channel.id);
        }
        Connection connection;
        synchronized (lock) {
            connection = gateway;
            gateway = null;
        }
        if (connection == null) {
            promise.resolve(null);
            return promise;
        }
        // The server is told, so the channels' other clients hear of the leave.
        DisconnectOptions options = new DisconnectOptions();
        options.onComplete = result -> promise.resolve(null);
        connection.disconnect(options);
        return promise;
    }

    /**
     * A message the server delivered on a channel: its channel (made when first named) takes it. A leave of
     * this client closes the channel.
     */
    public void receiveMessage(ParsedMessage message) {
        if (message.channel == null) {
            log.warn(id, "Message without a channel: " + message.type);
            return;
        }
        Channel channel = channelTable.getOrCreate(message.channel, new ChannelFactory(this));
        String type = message.type == null ? "" : message.type;
        switch (type) {
            case "notifyJoin":
            case "notifyUpdate":
                ClientInfo info = new ClientInfo();
                info.id = message.clientId;
                info.userId = message.payload;
                info.tags = message.roles;
                channel.clientJoined(info);
                break;
            case "notifyLeave":
                if (id.equals(message.clientId)) {
                    channel.closed();
                } else {
                    channel.clientLeft(message.clientId);
                }
                break;
            case "notifyOpen":
            case "notifyConnectionUpdate":
                ConnectionInfo connection = new ConnectionInfo();
                connection.id = message.remoteConnectionId == null ? message.connectionId : message.remoteConnectionId;
                connection.clientId = message.clientId;
                connection.audioTrackId = message.audioTrackId;
                connection.videoTrackId = message.videoTrackId;
                connection.videoSsrc = message.videoSsrc;
                connection.mediaId = message.streamId;
                connection.tag = message.tag;
                // The tracks the upstream carries are the streams a downstream of it receives.
                connection.audioInfo = stream(message.audioTrackId);
                connection.videoInfo = stream(message.videoTrackId);
                channel.upstreamOpened(connection);
                break;
            case "notifyClose":
                channel.upstreamClosed(message.remoteConnectionId == null ? message.connectionId : message.remoteConnectionId);
                break;
            default:
                // Other messages concern one of this client's connections (candidates, updates, errors).
                ManagedConnection target = message.connectionId == null ? null : channel.connections.findById(message.connectionId);
                if (target != null) {
                    target.messageQueue.enqueue(message);
                } else {
                    log.debug(id, "Unhandled " + type + " message for channel " + channel.id + ".");
                }
        }
    }

    /** A remote upstream's stream of the track trackId (it sends it), or null without the track. */
    private static MediaStreamInfo stream(String trackId) {
        if (trackId == null) {
            return null;
        }
        MediaStreamInfo info = new MediaStreamInfo();
        info.direction = "sendonly";
        return info;
    }

    /** The client's channels by id, in the order they were joined. */
    public static class ChannelTable {
        private final LinkedHashMap<String, Channel> channels = new LinkedHashMap<>();

        /** The channel id, made by factory when absent. */
        public synchronized Channel getOrCreate(String id, app.transport.Callback2 factory) {
            Channel channel = channels.get(id);
            if (channel == null) {
                channel = (Channel) factory.invoke(id);
                channels.put(id, channel);
            }
            return channel;
        }

        public synchronized void remove(String id) {
            channels.remove(id);
        }

        public synchronized Channel[] values() {
            return channels.values().toArray(new Channel[0]);
        }
    }
}
