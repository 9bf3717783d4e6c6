package fm.lanvozo;

import app.transport.ApplicationStream;
import app.transport.AudioStream;
import app.transport.Callback2;
import app.transport.ChannelOptions;
import app.transport.ClientInfoDispatcher;
import app.transport.ClientInfoRelay;
import app.transport.ConnectionRegistry;
import app.transport.ConnectionStatus;
import app.transport.ParsedMessage;
import app.transport.VideoStream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * A channel the client has joined: it knows the channel's other clients and their upstream connections, tells
 * listeners when they join, leave or change, and opens the SFU connections of this client in the channel. Its
 * signalling messages go out through the client's sender.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Channel {
    /** Listeners run when the channel is closed for this client (dispatched by closeDispatcher). */
    public final List<IAction0> closeListeners = new ArrayList<>();
    /** Remote client joined (dispatched by remoteClientJoinDispatcher). */
    public final List<IAction1<ClientInfo>> remoteClientJoinListeners = new ArrayList<>();
    /** Remote client left (dispatched by remoteClientLeaveDispatcher). */
    public final List<IAction1<ClientInfo>> remoteClientLeaveListeners = new ArrayList<>();
    /** Remote client changed, old and new info. */
    public final List<IAction2<ClientInfo, ClientInfo>> remoteClientUpdateListeners = new ArrayList<>();
    /** Remote upstream connection closed (dispatched by remoteUpstreamCloseDispatcher). */
    public final List<IAction1<ConnectionInfo>> remoteUpstreamCloseListeners = new ArrayList<>();
    /** Remote upstream connection opened (dispatched by remoteUpstreamOpenDispatcher). */
    public final List<IAction1<ConnectionInfo>> remoteUpstreamOpenListeners = new ArrayList<>();
    /** Remote upstream connection changed, old and new info (dispatched by remoteUpstreamUpdateDispatcher). */
    public final List<IAction2<ConnectionInfo, ConnectionInfo>> remoteUpstreamUpdateListeners = new ArrayList<>();

    public IAction0 closeDispatcher;
    public IAction1 remoteClientJoinDispatcher;
    public IAction1 remoteClientLeaveDispatcher;
    public IAction1 remoteUpstreamCloseDispatcher;
    public IAction1 remoteUpstreamOpenDispatcher;
    public IAction2 remoteUpstreamUpdateDispatcher;

    public final String id;
    public final Object lock;
    public final String applicationId;
    public final String userId;
    public final String deviceId;
    public final String clientId;
    public final String gatewayUrl;
    public final String[] roles;
    public String tag;
    public String userAlias;
    public final Callback2<ParsedMessage, Future<ParsedMessage>> sender;

    public final LinkedHashMap<String, ClientInfo> remoteClients = new LinkedHashMap<>();
    public final LinkedHashMap<String, ConnectionInfo> remoteUpstreams = new LinkedHashMap<>();
    /** This client's open connections in the channel, which the server's messages for them reach. */
    public final ConnectionRegistry connections = new ConnectionRegistry();

    public Channel(Object lock, ChannelOptions options, String applicationId, String deviceId, String userId, String tag, String userAlias,
                   String clientId, String gatewayUrl, String[] roles, String id, Callback2<ParsedMessage, Future<ParsedMessage>> sender) {
        this.lock = lock == null ? new Object() : lock;
        this.applicationId = applicationId;
        this.deviceId = deviceId;
        this.userId = userId;
        this.tag = tag;
        this.userAlias = userAlias;
        this.clientId = clientId;
        this.gatewayUrl = gatewayUrl;
        this.roles = roles;
        this.id = id;
        this.sender = sender;
    }

    /** The channel id, as handed to the client's leave callbacks. */
    public String getId() {
        return id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public ClientInfo[] getRemoteClientInfos() {
        synchronized (lock) {
            return remoteClients.values().toArray(new ClientInfo[0]);
        }
    }

    /** The upstream connections that the channel's other clients have open. */
    public ConnectionInfo[] getRemoteUpstreamInfos() {
        synchronized (lock) {
            return remoteUpstreams.values().toArray(new ConnectionInfo[0]);
        }
    }

    public void addOnRemoteClientJoin(IAction1<ClientInfo> listener) {
        if (remoteClientJoinDispatcher == null) {
            remoteClientJoinDispatcher = new ClientInfoDispatcher(this);
        }
        remoteClientJoinListeners.add(listener);
    }

    public void addOnRemoteClientLeave(IAction1<ClientInfo> listener) {
        if (remoteClientLeaveDispatcher == null) {
            remoteClientLeaveDispatcher = new ClientInfoRelay(this);
        }
        remoteClientLeaveListeners.add(listener);
    }

    public void addOnRemoteClientUpdate(IAction2<ClientInfo, ClientInfo> listener) {
        remoteClientUpdateListeners.add(listener);
    }

    /** A remote client joined (or, known already, changed). */
    public void clientJoined(ClientInfo info) {
        ClientInfo old;
        synchronized (lock) {
            old = remoteClients.put(info.id, info);
        }
        if (old == null) {
            if (remoteClientJoinDispatcher != null) remoteClientJoinDispatcher.invoke(info);
        } else {
            for (IAction2<ClientInfo, ClientInfo> listener : new ArrayList<>(remoteClientUpdateListeners)) listener.invoke(old, info);
        }
    }

    /** The register response's notifyJoin of this channel: the clients already in it join. */
    public void clientsJoined(app.transport.Message message) {
        if (message.clients != null) {
            for (ClientInfo info : message.clients) {
                clientJoined(info);
            }
        }
    }

    /** A remote client left: its upstreams go with it. */
    public void clientLeft(String clientId) {
        ClientInfo info;
        List<ConnectionInfo> gone = new ArrayList<>();
        synchronized (lock) {
            info = remoteClients.remove(clientId);
            for (ConnectionInfo connection : remoteUpstreams.values()) {
                if (clientId != null && clientId.equals(connection.clientId)) gone.add(connection);
            }
            for (ConnectionInfo connection : gone) remoteUpstreams.remove(connection.id);
        }
        for (ConnectionInfo connection : gone) {
            if (remoteUpstreamCloseDispatcher != null) remoteUpstreamCloseDispatcher.invoke(connection);
        }
        if (info != null && remoteClientLeaveDispatcher != null) remoteClientLeaveDispatcher.invoke(info);
    }

    /** A remote upstream opened, or changed when its id is known already. */
    public void upstreamOpened(ConnectionInfo info) {
        ConnectionInfo old;
        synchronized (lock) {
            ClientInfo remote = remoteClients.get(info.clientId);
            if (info.userId == null && remote != null) {
                info.userId = remote.userId;
            }
            old = remoteUpstreams.put(info.id, info);
        }
        if (old == null) {
            if (remoteUpstreamOpenDispatcher != null) remoteUpstreamOpenDispatcher.invoke(info);
        } else if (remoteUpstreamUpdateDispatcher != null) {
            remoteUpstreamUpdateDispatcher.invoke(old, info);
        }
    }

    public void upstreamClosed(String connectionId) {
        ConnectionInfo info;
        synchronized (lock) {
            info = remoteUpstreams.remove(connectionId);
        }
        if (info != null && remoteUpstreamCloseDispatcher != null) remoteUpstreamCloseDispatcher.invoke(info);
    }

    /** The server closed the channel for this client. */
    public void closed() {
        if (closeDispatcher != null) closeDispatcher.invoke();
    }

    /** Forgets the remote clients and upstreams once the channel is left; this client's connections in it close. */
    public void left() {
        synchronized (lock) {
            remoteClients.clear();
            remoteUpstreams.clear();
        }
        List<ManagedConnection> open;
        synchronized (connections.lock) {
            open = new ArrayList<>(connections.connectionsById.values());
        }
        // Closed on the pool: the caller may hold the client's lock, which the connections' events take.
        for (final ManagedConnection connection : open) {
            app.transport.ThreadPoster.runOnPool(() -> connection.peerConnection.close());
        }
    }

    /** A downstream connection from the remote upstream described by info. */
    public SfuDownstreamConnection createSfuDownstreamConnection(ConnectionInfo info, AudioStream audioStream, VideoStream videoStream, ApplicationStream applicationStream) {
        return track(new SfuDownstreamConnection(null, clientId, info.id, info.clientId, id, info.userId, sender, info, audioStream, videoStream, applicationStream));
    }

    /** A downstream connection of the media mediaId (a mixed or shared stream of the server). */
    public SfuDownstreamConnection createMediaDownstreamConnection(String mediaId, AudioStream audioStream, VideoStream videoStream, ApplicationStream applicationStream) {
        return track(new SfuDownstreamConnection(null, clientId, UUID.randomUUID().toString(), null, id, null, sender, mediaId, audioStream, videoStream, applicationStream));
    }

    /** The upstream connection of this client's own media, under the stream id mediaId. */
    public SfuUpstreamConnection createSfuUpstreamConnection(AudioStream audioStream, VideoStream videoStream, ApplicationStream applicationStream, String mediaId) {
        return track(new SfuUpstreamConnection(null, clientId, UUID.randomUUID().toString(), null, id, userId, sender, audioStream, videoStream, applicationStream, mediaId));
    }

    /** Registers the connection until it closes or fails. */
    private <T extends ManagedConnection> T track(final T connection) {
        connections.register(connection);
        connection.addOnStateChange(new IAction1<ManagedConnection>() {
            @Override
            public void invoke(ManagedConnection c) {
                if (c.getState() == ConnectionStatus.Closed || c.getState() == ConnectionStatus.Failed) {
                    connections.unregister(c);
                }
            }
        });
        return connection;
    }

    @Override
    public String toString() {
        return "Channel " + id;
    }
}
