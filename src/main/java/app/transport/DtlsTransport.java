/*
 * Runs a DTLS handshake and session over an ICE transport. Incoming ICE data that looks like DTLS
 * records is queued in a packet buffer, which BouncyCastle reads through a DatagramTransport
 * adapter; outgoing records go back out through the ICE transport. start or listen moves New to
 * Connecting and runs the handshake on a daemon thread as client or server, depending on the
 * resolved role. After the handshake, that same thread reads application data until closing is
 * set. Remote parameters must be set first, because their fingerprints decide whether the peer
 * certificate is accepted.
 */
package app.transport;

import b.h.a.d.u.ArrayUtils;
import fm.lanvozo.IAction1;
import org.bouncycastle.crypto.tls.AlertDescription;
import org.bouncycastle.crypto.tls.CertificateRequest;
import org.bouncycastle.crypto.tls.ClientCertificateType;
import org.bouncycastle.crypto.tls.DTLSClientProtocol;
import org.bouncycastle.crypto.tls.DTLSServerProtocol;
import org.bouncycastle.crypto.tls.DatagramTransport;
import org.bouncycastle.crypto.tls.DefaultTlsClient;
import org.bouncycastle.crypto.tls.DefaultTlsServer;
import org.bouncycastle.crypto.tls.DefaultTlsSignerCredentials;
import org.bouncycastle.crypto.tls.ExporterLabel;
import org.bouncycastle.crypto.tls.HashAlgorithm;
import org.bouncycastle.crypto.tls.ProtocolVersion;
import org.bouncycastle.crypto.tls.SRTPProtectionProfile;
import org.bouncycastle.crypto.tls.SignatureAlgorithm;
import org.bouncycastle.crypto.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.crypto.tls.TlsAuthentication;
import org.bouncycastle.crypto.tls.TlsContext;
import org.bouncycastle.crypto.tls.TlsCredentials;
import org.bouncycastle.crypto.tls.TlsExtensionsUtils;
import org.bouncycastle.crypto.tls.TlsFatalAlert;
import org.bouncycastle.crypto.tls.TlsSRTPUtils;
import org.bouncycastle.crypto.tls.TlsSignerCredentials;
import org.bouncycastle.crypto.tls.TlsUtils;
import org.bouncycastle.crypto.tls.UseSRTPData;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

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

    /**
     * A random UUID without dashes, 32 hex characters; it also names the handshake thread "dtls-"
     * plus the id.
     */
    public final String id = UUID.randomUUID().toString().replace("-", "");
    /** The name streams are grouped under; the same as the id. */
    public final String name = id;

    public ChannelState state = ChannelState.New;
    public fm.lanvozo.Error error;
    /** Set when the transport was closed on purpose, so its Closed state is no failure. */
    public boolean expectedShutdown;
    /**
     * Volatile because the handshake thread, the adapter and the ICE data handler read it without
     * syncRoot. Once set, the adapter throws, which ends a running handshake or read loop.
     */
    public volatile boolean closing;
    /**
     * open throws while this is set.
     */
    public boolean disabled;
    public Object context;
    /** The local role asked for (Auto, Client or Server). */
    public ConnectionRole mode;
    public String trackId;

    /** The negotiated SRTP protection profile, 0 while none is. */
    public int profile;
    /** The negotiated SRTP protection profile, as the SRTP setup reads it. */
    public int role;
    /**
     * Set by exportSrtpKeys when a handshake completes with a negotiated profile; the four key and
     * salt frames stay null otherwise.
     */
    public Frame localKey;
    public Frame remoteKey;
    public Frame localSalt;
    public Frame remoteSalt;

    public DtlsParameters remoteParameters;

    /**
     * When set, setState raises only this event and skips the handler list.
     */
    public DtlsTransportStateChangeEvent stateChangeEvent;
    public final ArrayList<IAction1<DtlsTransport>> stateChangeHandlers = new ArrayList<IAction1<DtlsTransport>>();
    public final ArrayList<IAction1> listeners = new ArrayList<IAction1>();
    public IAction1<Frame> onDataDecrypted;
    /**
     * Kept so tryClose can unregister it from the ICE transport.
     */
    private IAction1<Frame> dataHandler;

    /**
     * Subscribes to the ICE data at once, so records that arrive before start are already queued
     * for the handshake.
     */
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
        if (iceTransport != null) {
            dataHandler = new IAction1<Frame>() {
                @Override
                public void invoke(Frame frame) {
                    // An empty frame reads as 0 and is rejected.
                    int first = frame.length > 0 ? frame.data[frame.offset] & 0xFF : 0;
                    // RFC 7983 reserves the first-byte range 20–63 for DTLS, which keeps STUN
                    // (0–3) and RTP/RTCP (128–191) out of the queue.
                    if (first >= 20 && first <= 63 && !closing) {
                        packets.enqueue(Frame.wrap(frame.toArray()));
                    }
                }
            };
            iceTransport.dataHandlers.add(dataHandler);
        }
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

    /**
     * Starts the handshake once ICE is connected: as the client when the resolved role is Client,
     * else it listens as the server (as listen does; a second call changes nothing).
     */
    public void start() {
        open();
    }

    /** Waits for the remote client's handshake, as the server. */
    public void listen() {
        open();
    }

    /**
     * closing or disabled throws before a missing remote parameter is reported. The state is
     * checked and set under syncRoot, so of two concurrent calls only one moves to Connecting and
     * starts a thread. The role is resolved outside the lock. The thread is a daemon and does not
     * keep the JVM running.
     */
    private void open() {
        synchronized (syncRoot) {
            if (disabled || closing) {
                throw new RuntimeException(new Exception("DTLS transport " + id + " is closing."));
            }
            if (remoteParameters == null) {
                throw new RuntimeException(new Exception("Remote DTLS parameters are not set."));
            }
            if (state != ChannelState.New) {
                return;
            }
            setState(ChannelState.Connecting);
        }
        final boolean server = getParameters().role == ConnectionRole.Server;
        Thread handshake = new Thread(new Runnable() {
            @Override
            public void run() {
                handshake(server);
            }
        }, "dtls-" + id);
        handshake.setDaemon(true);
        handshake.start();
    }

    /**
     * The datagrams of the ICE transport that are DTLS records (first byte 20 to 63, RFC 7983)
     * are queued for BouncyCastle's DTLS protocol; what it sends goes out on the ICE transport.
     * A receive on the closed transport ends the handshake or the reader.
     */
    private final PacketBuffer3 packets = new PacketBuffer3(new IAction1<byte[]>() {
        @Override
        public void invoke(byte[] datagram) {
            iceTransport.send(Frame.wrap(datagram));
        }
    });

    private final DatagramTransport datagrams = new DatagramTransport() {
        public int getReceiveLimit() {
            return packets.getReceiveLimit();
        }

        public int getSendLimit() {
            return packets.getSendLimit();
        }

        public int receive(byte[] buffer, int offset, int length, int waitMillis) throws IOException {
            if (closing) {
                throw new IOException("DTLS transport " + id + " is closed.");
            }
            return packets.receive(buffer, offset, length, waitMillis);
        }

        public void send(byte[] buffer, int offset, int length) throws IOException {
            if (closing) {
                throw new IOException("DTLS transport " + id + " is closed.");
            }
            packets.send(buffer, offset, length);
        }

        public void close() {
            packets.close();
        }
    };

    /** The session once the handshake is done. */
    private volatile org.bouncycastle.crypto.tls.DTLSTransport session;

    /**
     * accept and connect block until the handshake completes or fails. A failure while closing is
     * not reported, because tryClose causes it on purpose.
     */
    private void handshake(boolean server) {
        try {
            SecureRandom random = new SecureRandom();
            session = server ? new DTLSServerProtocol(random).accept(new Server(), datagrams)
                    : new DTLSClientProtocol(random).connect(new Client(), datagrams);
        } catch (Exception ex) {
            synchronized (syncRoot) {
                if (!closing) {
                    error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportStartError, ex);
                    setState(ChannelState.Failed);
                }
            }
            return;
        }
        // Rechecked because tryClose may have run while the handshake was in progress; then the
        // state stays Closed.
        synchronized (syncRoot) {
            if (closing) {
                return;
            }
            setState(ChannelState.Connected);
        }
        byte[] buffer = new byte[packets.getReceiveLimit()];
        DataDecryptedHandler decrypted = new DataDecryptedHandler(this);
        try {
            while (!closing) {
                // The 1000 ms timeout makes the loop see closing at least once a second.
                // BouncyCastle's receive returns -1 when nothing arrived in time, which the length
                // check skips.
                int length = session.receive(buffer, 0, buffer.length, 1000);
                if (length >= 0) {
                    // The receive buffer is reused, so each record is copied to its exact length
                    // before it is handed on.
                    decrypted.invoke(Frame.wrap(Arrays.copyOf(buffer, length)));
                }
            }
        } catch (IOException ex) {
            synchronized (syncRoot) {
                if (!closing) {
                    // the remote side closed the session (close_notify or a fatal alert)
                    setState(ChannelState.Closed);
                }
            }
        }
    }

    private final Object sendLock = new Object();

    /** Sends application data (SCTP packets) through the DTLS session; false before it is up. */
    public boolean send(Frame data) {
        org.bouncycastle.crypto.tls.DTLSTransport current = session;
        // A session alone is not enough: the state must also be Connected.
        if (current == null || state != ChannelState.Connected) {
            return false;
        }
        try {
            // The record layer's write state (sequence numbers, cipher) takes one sender at a time.
            synchronized (sendLock) {
                current.send(data.data, data.offset, data.length);
            }
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * The client offers both profiles in this order; the server accepts the first offered profile
     * that is in this set.
     */
    private static final int[] SRTP_PROFILES = {SRTPProtectionProfile.SRTP_AES128_CM_HMAC_SHA1_80,
            SRTPProtectionProfile.SRTP_AES128_CM_HMAC_SHA1_32};

    /**
     * A null or empty setting uses every CipherSuite value. The order of the setting becomes the
     * offer order. Any enum value not listed maps to ECDHE-ECDSA AES-128 CBC SHA-256.
     */
    private int[] suites() {
        CipherSuite[] wanted = cipherSuites == null || cipherSuites.length == 0 ? CipherSuite.values() : cipherSuites;
        int[] result = new int[wanted.length];
        for (int i = 0; i < wanted.length; i++) {
            switch (wanted[i]) {
                case EcdheEcdsaAes128GcmSha256: result[i] = org.bouncycastle.crypto.tls.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256; break;
                case EcdheRsaAes128GcmSha256: result[i] = org.bouncycastle.crypto.tls.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256; break;
                case RsaAes128Sha: result[i] = org.bouncycastle.crypto.tls.CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA; break;
                case EcdheRsaAes128Sha: result[i] = org.bouncycastle.crypto.tls.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA; break;
                case EcdheEcdsaAes128Sha: result[i] = org.bouncycastle.crypto.tls.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA; break;
                case RsaAes128GcmSha256: result[i] = org.bouncycastle.crypto.tls.CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256; break;
                case RsaAes128CbcSha256: result[i] = org.bouncycastle.crypto.tls.CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256; break;
                case EcdheRsaAes128CbcSha256: result[i] = org.bouncycastle.crypto.tls.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256; break;
                default: result[i] = org.bouncycastle.crypto.tls.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256; break;
            }
        }
        return result;
    }

    /**
     * A null version takes the fallback; any value other than Dtls10 gives DTLS 1.2. Both Client
     * and Server fall back to a minimum of 1.0 and a maximum of 1.2.
     */
    private static ProtocolVersion protocol(DtlsVersion version, DtlsVersion fallback) {
        DtlsVersion v = version == null ? fallback : version;
        return v == DtlsVersion.Dtls10 ? ProtocolVersion.DTLSv10 : ProtocolVersion.DTLSv12;
    }

    /** The local certificate's signer, with a signature algorithm the peer offered (TLS 1.2). */
    private TlsSignerCredentials signer(TlsContext context, Vector offered) {
        Certificate certificate = certificates[0];
        boolean ecdsa = certificate.key.getKeyType() == KeyType.Ecdsa;
        short signature = ecdsa ? SignatureAlgorithm.ecdsa : SignatureAlgorithm.rsa;
        SignatureAndHashAlgorithm algorithm = null;
        if (TlsUtils.isTLSv12(context)) {
            algorithm = ArrayUtils.findByTag(offered, signature);
            if (algorithm == null) {
                algorithm = new SignatureAndHashAlgorithm(HashAlgorithm.sha256, signature);
            }
        }
        return new DefaultTlsSignerCredentials(context, ArrayUtils.toKeyInfo(certificate),
                ecdsa ? ArrayUtils.toEcPublicKeyParams(certificate) : ArrayUtils.toRsaPublicKeyParams(certificate), algorithm);
    }

    /** The remote certificate must hash to a fingerprint of the remote SDP. */
    private void verify(org.bouncycastle.crypto.tls.Certificate remote) throws IOException {
        if (remote == null || remote.isEmpty()) {
            throw new TlsFatalAlert(AlertDescription.bad_certificate);
        }
        byte[] encoded = remote.getCertificateAt(0).getEncoded();
        Fingerprint[] expected = remoteParameters == null ? null : remoteParameters.fingerprints;
        if (expected != null) {
            for (Fingerprint fingerprint : expected) {
                try {
                    byte[] hash = MessageDigest.getInstance(fingerprint.algorithm.toUpperCase()).digest(encoded);
                    StringBuilder text = new StringBuilder();
                    for (byte b : hash) {
                        text.append(text.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xFF));
                    }
                    if (text.toString().equalsIgnoreCase(fingerprint.value)) {
                        return;
                    }
                } catch (NoSuchAlgorithmException ex) {
                    // a fingerprint by an unknown hash is skipped
                }
            }
        }
        throw new TlsFatalAlert(AlertDescription.bad_certificate);
    }

    /** The SRTP keys and salts (RFC 5764 4.2): this side's as local, the peer's as remote. */
    private void exportSrtpKeys(TlsContext context, boolean server) {
        if (profile == 0) {
            return;
        }
        int keyLength = 16;
        int saltLength = 14;
        byte[] material = context.exportKeyingMaterial(ExporterLabel.dtls_srtp, null, 2 * (keyLength + saltLength));
        Frame clientKey = Frame.wrap(Arrays.copyOfRange(material, 0, keyLength));
        Frame serverKey = Frame.wrap(Arrays.copyOfRange(material, keyLength, 2 * keyLength));
        Frame clientSalt = Frame.wrap(Arrays.copyOfRange(material, 2 * keyLength, 2 * keyLength + saltLength));
        Frame serverSalt = Frame.wrap(Arrays.copyOfRange(material, 2 * keyLength + saltLength, material.length));
        localKey = server ? serverKey : clientKey;
        remoteKey = server ? clientKey : serverKey;
        localSalt = server ? serverSalt : clientSalt;
        remoteSalt = server ? clientSalt : serverSalt;
    }

    /**
     * Offers use_srtp with both profiles and an empty MKI.
     */
    private class Client extends DefaultTlsClient {
        @Override
        public ProtocolVersion getMinimumVersion() {
            return protocol(minVersion, DtlsVersion.Dtls10);
        }

        @Override
        public ProtocolVersion getClientVersion() {
            return protocol(maxVersion, DtlsVersion.Dtls12);
        }

        @Override
        public int[] getCipherSuites() {
            return suites();
        }

        @Override
        public Hashtable getClientExtensions() throws IOException {
            Hashtable extensions = TlsExtensionsUtils.ensureExtensionsInitialised(super.getClientExtensions());
            TlsSRTPUtils.addUseSRTPExtension(extensions, new UseSRTPData(SRTP_PROFILES, TlsUtils.EMPTY_BYTES));
            return extensions;
        }

        @Override
        public void processServerExtensions(Hashtable serverExtensions) throws IOException {
            super.processServerExtensions(serverExtensions);
            UseSRTPData srtp = serverExtensions == null ? null : TlsSRTPUtils.getUseSRTPExtension(serverExtensions);
            // Only a server answer naming exactly one profile is taken; otherwise profile stays 0
            // and no SRTP keys are exported.
            if (srtp != null && srtp.getProtectionProfiles().length == 1) {
                profile = srtp.getProtectionProfiles()[0];
                role = profile;
            }
        }

        /**
         * The server certificate must match a remote fingerprint. The client credentials come from
         * the first local certificate, signed with an algorithm from the server's request.
         */
        public TlsAuthentication getAuthentication() {
            return new TlsAuthentication() {
                public void notifyServerCertificate(org.bouncycastle.crypto.tls.Certificate serverCertificate) throws IOException {
                    verify(serverCertificate);
                }

                public TlsCredentials getClientCredentials(CertificateRequest request) {
                    return signer(context, request.getSupportedSignatureAlgorithms());
                }
            };
        }

        @Override
        public void notifyHandshakeComplete() throws IOException {
            super.notifyHandshakeComplete();
            exportSrtpKeys(context, false);
        }
    }

    private class Server extends DefaultTlsServer {
        @Override
        protected ProtocolVersion getMinimumVersion() {
            return protocol(minVersion, DtlsVersion.Dtls10);
        }

        @Override
        protected ProtocolVersion getMaximumVersion() {
            return protocol(maxVersion, DtlsVersion.Dtls12);
        }

        @Override
        protected int[] getCipherSuites() {
            return suites();
        }

        @Override
        public void processClientExtensions(Hashtable clientExtensions) throws IOException {
            super.processClientExtensions(clientExtensions);
            UseSRTPData srtp = clientExtensions == null ? null : TlsSRTPUtils.getUseSRTPExtension(clientExtensions);
            // Takes the first profile in the client's order that is also in SRTP_PROFILES. With
            // none in common, profile stays 0 and no use_srtp is answered.
            if (srtp != null) {
                for (int offered : srtp.getProtectionProfiles()) {
                    if (offered == SRTP_PROFILES[0] || offered == SRTP_PROFILES[1]) {
                        profile = offered;
                        role = offered;
                        break;
                    }
                }
            }
        }

        @Override
        public Hashtable getServerExtensions() throws IOException {
            Hashtable extensions = TlsExtensionsUtils.ensureExtensionsInitialised(super.getServerExtensions());
            // The library processes the client extensions before building the server extensions,
            // so the profile is chosen by the time it is echoed here.
            if (profile != 0) {
                TlsSRTPUtils.addUseSRTPExtension(extensions, new UseSRTPData(new int[]{profile}, TlsUtils.EMPTY_BYTES));
            }
            return extensions;
        }

        @Override
        public CertificateRequest getCertificateRequest() {
            // A client certificate is always requested, ECDSA or RSA, and notifyClientCertificate
            // then checks it against the remote fingerprints.
            Vector algorithms = TlsUtils.isTLSv12(context) ? TlsUtils.getDefaultSupportedSignatureAlgorithms() : null;
            return new CertificateRequest(new short[]{ClientCertificateType.ecdsa_sign, ClientCertificateType.rsa_sign}, algorithms, null);
        }

        @Override
        public void notifyClientCertificate(org.bouncycastle.crypto.tls.Certificate clientCertificate) throws IOException {
            verify(clientCertificate);
        }

        /**
         * The ECDSA and RSA signer credentials are built the same way, from the signature
         * algorithms the client offered.
         */
        @Override
        protected TlsSignerCredentials getECDSASignerCredentials() {
            return signer(context, supportedSignatureAlgorithms);
        }

        @Override
        protected TlsSignerCredentials getRSASignerCredentials() {
            return signer(context, supportedSignatureAlgorithms);
        }

        @Override
        public void notifyHandshakeComplete() throws IOException {
            super.notifyHandshakeComplete();
            exportSrtpKeys(context, true);
        }
    }

    /** Closes the transport on purpose; false if it was closed already. */
    public boolean tryClose() {
        synchronized (syncRoot) {
            if (iceTransport != null && dataHandler != null) {
                iceTransport.dataHandlers.remove(dataHandler);
            }
            if (state == ChannelState.Closed || state == ChannelState.Failed) {
                return false;
            }
            closing = true;
            expectedShutdown = true;
            org.bouncycastle.crypto.tls.DTLSTransport current = session;
            if (current != null) {
                try {
                    current.close();
                } catch (IOException ex) {
                    // the close_notify could not be sent; the transport closes anyway
                }
            }
            packets.close();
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

    /**
     * This method does not lock by itself; the callers here hold syncRoot, so handlers run under
     * it. A repeated state is dropped, and the handler list is copied so a handler may remove
     * itself.
     */
    public void setState(ChannelState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        DtlsTransportStateChangeEvent event = stateChangeEvent;
        if (event != null) {
            event.invoke(this);
        } else {
            ArrayList<IAction1<DtlsTransport>> handlers;
            synchronized (stateChangeHandlers) {
                handlers = new ArrayList<IAction1<DtlsTransport>>(stateChangeHandlers);
            }
            for (IAction1<DtlsTransport> handler : handlers) {
                handler.invoke(this);
            }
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

    /**
     * Maps local and remote back to client and server by the resolved role; as Server, the client
     * write key is the remote key. This relies on mode and the remote role resolving to the same
     * role the handshake used.
     */
    public Frame getClientWriteKey() {
        return getParameters().role == ConnectionRole.Server ? remoteKey : localKey;
    }

    public Frame getServerWriteKey() {
        return getParameters().role == ConnectionRole.Server ? localKey : remoteKey;
    }

    /**
     * As Client, the client salt is the local salt and the server salt is the remote one.
     */
    public Frame getClientSalt() {
        return getParameters().role == ConnectionRole.Server ? remoteSalt : localSalt;
    }

    public Frame getServerSalt() {
        return getParameters().role == ConnectionRole.Server ? localSalt : remoteSalt;
    }
}
