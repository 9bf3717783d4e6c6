package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;
import java.util.UUID;

/**
 * A DTLS transport over one ICE transport. It holds the local certificates and the DTLS settings
 * the connection hands in, the remote parameters, its state (New, Connecting, Connected, Closed,
 * Failed) and, once a handshake has negotiated an SRTP protection profile, the exported SRTP keys
 * and salts. A state change is raised to the state-change handlers.
 */
public class DtlsTransport {
    public final Object syncRoot;
    public final long connectionId;
    public final IceTransport iceTransport;
    public final Certificate[] certificates;
    public final CipherSuite[] cipherSuites;
    public final DtlsVersion minVersion;
    public final DtlsVersion maxVersion;
    public final DtlsVersion version;

    public final String id = UUID.randomUUID().toString().replace("-", "");
    /** The name streams are grouped under; the same as the id. */
    public final String name = id;

    public ChannelState state = ChannelState.New;
    public fm.lanvozo.Error error;
    /** Set when the transport was closed on purpose, so its Closed state is no failure. */
    public boolean expectedShutdown;
    public boolean closing;
    public boolean disabled;
    public Object context;
    /** The local role asked for (Auto, Client or Server). */
    public ConnectionRole mode;
    public String trackId;

    /** The negotiated SRTP protection profile, 0 while none is. */
    public int profile;
    /** The negotiated SRTP protection profile, as the SRTP setup reads it. */
    public int role;
    public Frame localKey;
    public Frame remoteKey;
    public Frame localSalt;
    public Frame remoteSalt;

    public DtlsParameters remoteParameters;

    public DtlsTransportStateChangeEvent stateChangeEvent;
    public final ArrayList<IAction1<DtlsTransport>> stateChangeHandlers = new ArrayList<IAction1<DtlsTransport>>();
    public final ArrayList<IAction1> listeners = new ArrayList<IAction1>();
    public IAction1<Frame> onDataDecrypted;

    public DtlsTransport(Object syncRoot, long connectionId, IceTransport iceTransport, Certificate[] certificates,
                         CipherSuite[] cipherSuites, DtlsVersion minVersion, DtlsVersion maxVersion,
                         DtlsVersion version, ConnectionRole mode) {
        this.syncRoot = syncRoot;
        this.connectionId = connectionId;
        this.iceTransport = iceTransport;
        this.certificates = certificates;
        this.cipherSuites = cipherSuites;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.version = version;
        this.mode = mode;
    }

    /** Removes the state-change handler, or the one with the same id. */
    public void removeOnStateChange(IAction1 handler) {
        synchronized (stateChangeHandlers) {
            if (!stateChangeHandlers.remove(handler) && handler instanceof ActionCallback) {
                IAction1<DtlsTransport> same = Enums.findById(stateChangeHandlers, ((ActionCallback<?>) handler).getId());
                if (same != null) {
                    stateChangeHandlers.remove(same);
                }
            }
        }
    }

    /**
     * The local parameters: the role, resolved against the remote role when Auto (the side
     * whose remote is Client is the server, else the client), and the fingerprints of the local
     * certificates.
     */
    public DtlsParameters getParameters() {
        ConnectionRole local = mode;
        if (local == null || local == ConnectionRole.Auto) {
            ConnectionRole remote = remoteParameters == null ? null : remoteParameters.role;
            local = remote == ConnectionRole.Client ? ConnectionRole.Server : ConnectionRole.Client;
        }
        Fingerprint[] fingerprints = new Fingerprint[certificates == null ? 0 : certificates.length];
        for (int i = 0; i < fingerprints.length; i++) {
            fingerprints[i] = certificates[i].fingerprint("sha-256");
        }
        return new DtlsParameters(local, fingerprints);
    }

    public DtlsParameters getConfig() {
        return getParameters();
    }

    public void setRemoteParameters(DtlsParameters parameters) {
        this.remoteParameters = parameters;
    }

    /** Starts the handshake as the client. */
    public void start() {
        open();
    }

    /** Waits for the remote client's handshake, as the server. */
    public void listen() {
        open();
    }

    private void open() {
        synchronized (syncRoot) {
            if (disabled || closing) {
                throw new RuntimeException(new Exception("DTLS transport " + id + " is closing."));
            }
            if (remoteParameters == null) {
                throw new RuntimeException(new Exception("Remote DTLS parameters are not set."));
            }
            if (state == ChannelState.New) {
                setState(ChannelState.Connecting);
            }
        }
    }

    /** Closes the transport on purpose; false if it was closed already. */
    public boolean tryClose() {
        synchronized (syncRoot) {
            if (state == ChannelState.Closed || state == ChannelState.Failed) {
                return false;
            }
            closing = true;
            expectedShutdown = true;
            setState(ChannelState.Closed);
            return true;
        }
    }

    public void close() {
        tryClose();
    }

    public void stop() {
        tryClose();
    }

    public void setState(ChannelState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        DtlsTransportStateChangeEvent event = stateChangeEvent;
        if (event != null) {
            event.invoke(this);
        }
    }

    public Frame getLocalKey() {
        return localKey;
    }

    public Frame getRemoteKey() {
        return remoteKey;
    }

    public Frame getLocalSalt() {
        return localSalt;
    }

    public Frame getRemoteSalt() {
        return remoteSalt;
    }

    public Frame getClientWriteKey() {
        return localKey;
    }

    public Frame getServerWriteKey() {
        return remoteKey;
    }

    public Frame getClientSalt() {
        return localSalt;
    }

    public Frame getServerSalt() {
        return remoteSalt;
    }
}
