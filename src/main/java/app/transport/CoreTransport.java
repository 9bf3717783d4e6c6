package app.transport;

import java.util.UUID;

/**
 * One ICE component of a connection with what rides on it: its gatherer, its ICE transport, the
 * DTLS transport over that (absent when the streams are unencrypted) and the entry that routes
 * the component's packets to the streams' listeners. The connection builds one for each RTP
 * component and, where RTCP is not multiplexed, a second one (duplicate) for RTCP.
 */
public class CoreTransport {
    public final String id = UUID.randomUUID().toString().replace("-", "");

    public final Object syncRoot;

    public final long connectionId;

    public final TaskScheduler scheduler;

    public final IceGatherer gatherer;

    public final IceTransport iceTransport;

    public DtlsTransport dtlsTransport;

    public final ConnectionEntry connectionEntry;

    public CoreTransport(Object syncRoot, long connectionId, TaskScheduler scheduler, IceGatherer gatherer, IceTransport iceTransport, DtlsTransport dtlsTransport, ConnectionEntry connectionEntry) {
        this.syncRoot = syncRoot;
        this.connectionId = connectionId;
        this.scheduler = scheduler;
        this.gatherer = gatherer;
        this.iceTransport = iceTransport;
        this.dtlsTransport = dtlsTransport;
        this.connectionEntry = connectionEntry;
    }

    /**
     * The RTCP component beside this one, without DTLS: a gatherer with the same options and
     * identity, and an ICE transport with the same options, enabled state and requirement.
     */
    public CoreTransport duplicate() {
        IceGatherer rtcpGatherer = new IceGatherer(syncRoot, scheduler, gatherer.options, gatherer.identity, ProtocolKind.Rtcp);
        IceTransport rtcpIce = duplicateIce();
        ConnectionEntry entry = new ConnectionEntry(rtcpIce, null, null);
        return new CoreTransport(syncRoot, connectionId, scheduler, rtcpGatherer, rtcpIce, null, entry);
    }

    /**
     * As duplicate, with a DTLS transport over the new ICE transport made from the given
     * certificates, cipher suites, versions and role.
     */
    public CoreTransport duplicateWith(Certificate[] certificates, CipherSuite[] cipherSuites, DtlsVersion minVersion, DtlsVersion maxVersion, DtlsVersion version, ConnectionRole role) {
        IceGatherer rtcpGatherer = new IceGatherer(syncRoot, scheduler, gatherer.options, gatherer.identity, ProtocolKind.Rtcp);
        IceTransport rtcpIce = duplicateIce();
        ConnectionEntry entry = new ConnectionEntry(rtcpIce, null, null);
        entry.dtlsTransport = new DtlsTransport(syncRoot, connectionId, rtcpIce, certificates, cipherSuites, minVersion, maxVersion, version, role);
        return new CoreTransport(syncRoot, connectionId, scheduler, rtcpGatherer, rtcpIce, entry.dtlsTransport, entry);
    }

    private IceTransport duplicateIce() {
        IceTransport ice = new IceTransport(syncRoot, connectionId, scheduler, iceTransport.options);
        ice.enabled = iceTransport.enabled;
        ice.setRequirement(iceTransport.requirement);
        return ice;
    }

    /**
     * The largest packet the transport carries: a 1500-byte Ethernet MTU less the IP and UDP
     * headers. SRTP gives it to the streams' RTP listeners when it starts.
     */
    public int mtu = 1472;
}
