package app.transport;

import fm.lanvozo.ILog;
import fm.lanvozo.Promise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import app.sdp.sctp.SctpPortAttribute;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMap;
import sdp.attributes.AttributeType;
import sdp.attributes.GroupAttribute;
import sdp.attributes.GroupSemantics;
import sdp.attributes.MediaLine;
import sdp.attributes.MediaStreamIdAttribute;
import sdp.attributes.SessionDescriptionData;
import sdp.attributes.SetupAttribute;
import sdp.attributes.UnknownAttribute;
import sdp.ice.FingerprintAttribute;
import sdp.ice.IcePasswordAttribute;
import sdp.ice.IceUfragAttribute;
import sdp.rtcp.RtcpMuxAttribute;

/**
 * The offer/answer state of a connection: its streams by id, the local and remote descriptions,
 * the media ids of both sides and the candidates and RTCP-mux pairs that wait for a description
 * to be applied. Parsing and writing SDP is left to {@link SessionDescriptionData}.
 */
public class SessionDescriptionState extends MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> {

    public static ILog log = new Logger(SessionDescriptionState.class.getName());

    public HashMap<String, MediaStream2> streamsById = new HashMap<String, MediaStream2>();

    public Response2 localDescription;

    public Response2 remoteDescription;

    /** Media ids of the local description's sections, in order. */
    public ArrayList<String> localIds = new ArrayList<String>();

    /** Media ids of the remote description's sections, in order. */
    public ArrayList<String> remoteIds = new ArrayList<String>();

    /** Section index to section index, as built by buildIndexMap from the last remote offer. */
    public int[] indexMap = newIndexArray();

    public boolean pendingAnswer;

    /** True once a local and a remote description have both been set. */
    public boolean initialized;

    public ArrayList<IceMediaEntry> pendingCandidates = new ArrayList<IceMediaEntry>();

    public ArrayList<BundleEntry> pendingPairs = new ArrayList<BundleEntry>();

    private final long sessionId = new Random().nextLong() & Long.MAX_VALUE;

    private long sessionVersion = 0;

    public static int[] newIndexArray() {
        return new int[0];
    }

    /**
     * Lists the media ids of the description's sections in remoteIds (remote true) or localIds,
     * and returns the identity map over its sections.
     */
    public static int[] buildIndexMap(SessionDescriptionData sdp, ArrayList<String> remoteIds, ArrayList<String> localIds, int[] indexMap, boolean remote) {
        if (sdp == null) {
            return indexMap;
        }
        SessionDescriptionData.MediaDescription[] sections = sdp.getMediaDescriptions();
        ArrayList<String> ids = remote ? remoteIds : localIds;
        int[] map = new int[sections.length];
        for (int i = 0; i < sections.length; i++) {
            MediaStreamIdAttribute mid = sections[i].getMidAttribute();
            ids.add(mid == null ? null : mid.streamId);
            map[i] = i;
        }
        return map;
    }

    /** Streams that carry a remote section's media id take that section's index. */
    @Override
    protected int mapIndex(int index, MediaStream2 stream) {
        int remoteIndex = stream.bundleId == null ? -1 : this.remoteIds.indexOf(stream.bundleId);
        return remoteIndex > -1 ? remoteIndex : index;
    }

    /** Registers the connection's streams that are not registered yet. */
    public void applyStreams(AudioStream[] audioStreams, VideoStream[] videoStreams, ApplicationStream[] applicationStreams) {
        register(audioStreams, this.audioStreams);
        register(videoStreams, this.videoStreams);
        register(applicationStreams, this.dataStreams);
        resetIndexMap();
    }

    private void register(MediaStream2[] streams, ArrayList<MediaStream2> typed) {
        if (streams == null) {
            return;
        }
        for (MediaStream2 stream : streams) {
            if (stream != null && !this.streamsById.containsKey(stream.id)) {
                this.streamsById.put(stream.id, stream);
                this.allStreams.add(stream);
                typed.add(stream);
            }
        }
    }

    /** Creates the local offer (offer true) or answer and resolves the promise with it. */
    public void applyDescription(boolean offer, ConnectionInfo2 info, Promise<Response2> promise) {
        createDescription(offer, info, promise);
    }

    /**
     * Writes a description with one section per stream, tagged with the stream's media id, and
     * one bundle group over all of them, stores it as the local description and resolves the
     * promise with it.
     */
    public void createDescription(boolean offer, ConnectionInfo2 info, Promise<Response2> promise) {
        try {
            SessionDescriptionData sdp = new SessionDescriptionData();
            SessionDescriptionData.Origin origin = new SessionDescriptionData.Origin();
            origin.username = "-";
            origin.sessionId = this.sessionId;
            origin.sessionVersion = this.sessionVersion++;
            origin.networkType = "IN";
            origin.addressType = "IP4";
            origin.unicastAddress = "127.0.0.1";
            sdp.origin = origin;
            sdp.sessionName = info != null && info.name != null ? info.name : "-";

            ArrayList<String> mids = new ArrayList<String>();
            for (MediaStream2 stream : this.allStreams) {
                SessionDescriptionData.MediaDescription section = new SessionDescriptionData.MediaDescription();
                boolean data = Booleans.areEqual(stream.mediaType, MediaType2.Application);
                String type = data ? "application" : Booleans.areEqual(stream.mediaType, MediaType2.Audio) ? "audio" : "video";
                section.mediaLine = new MediaLine(type, 9, data ? "UDP/DTLS/SCTP" : "UDP/TLS/RTP/SAVPF", data ? "webrtc-datachannel" : null);
                if (stream.bundleId == null) {
                    stream.bundleId = String.valueOf(this.allStreams.indexOf(stream));
                }
                section.attributes.add(new MediaStreamIdAttribute(stream.bundleId));
                mids.add(stream.bundleId);
                writeTransport(section, stream, offer);
                sdp.mediaDescriptions.add(section);
            }
            if (!mids.isEmpty()) {
                sdp.attributes.add(new GroupAttribute(GroupSemantics.Bundling, mids.toArray(new String[0])));
            }

            Response2 description = new Response2();
            description.type = offer ? SdpType.Offer : SdpType.Answer;
            description.sdpMessage = sdp;
            this.localDescription = description;
            this.localIds.clear();
            buildIndexMap(sdp, this.remoteIds, this.localIds, this.indexMap, false);
            if (!offer) {
                this.pendingAnswer = false;
            }
            this.initialized = this.remoteDescription != null;
            promise.resolve(description);
        }
        catch (Exception ex) {
            promise.reject(ex);
        }
    }

    /**
     * The stream's ICE and DTLS lines: its gatherer's ufrag and password, the local certificates'
     * fingerprints and the DTLS setup role (RFC 8842: an offer says actpass unless the role is
     * fixed; an answer takes the role the remote one leaves), rtcp-mux or the SCTP port, and the
     * local candidates gathered so far.
     */
    private static void writeTransport(SessionDescriptionData.MediaDescription section, MediaStream2 stream, boolean offer) {
        CoreTransport transport = stream.coreTransport;
        if (transport != null && transport.gatherer != null && transport.gatherer.identity != null) {
            section.attributes.add(new IceUfragAttribute(transport.gatherer.identity.usernameFragment));
            section.attributes.add(new IcePasswordAttribute(transport.gatherer.identity.password));
        }
        DtlsTransport dtls = transport == null ? null : transport.dtlsTransport;
        if (dtls != null) {
            for (Fingerprint fingerprint : dtls.getParameters().fingerprints) {
                section.attributes.add(new FingerprintAttribute(fingerprint.algorithm, fingerprint.value));
            }
            ConnectionRole role = dtls.mode;
            if (role == null || role == ConnectionRole.Auto) {
                ConnectionRole remote = stream.remoteDtlsParameters == null ? null : stream.remoteDtlsParameters.role;
                role = offer ? ConnectionRole.Auto : remote == ConnectionRole.Client ? ConnectionRole.Server : ConnectionRole.Client;
            }
            section.attributes.add(new SetupAttribute(role == ConnectionRole.Auto ? "actpass" : role == ConnectionRole.Client ? "active" : "passive"));
        }
        if (Booleans.areEqual(stream.mediaType, MediaType2.Application)) {
            section.attributes.add(new SctpPortAttribute(SCTP_PORT));
        } else if (stream.rtcpMuxed) {
            section.attributes.add(new RtcpMuxAttribute());
        }
        for (IceMediaEntry entry : stream.getCandidates()) {
            if (entry.candidate != null) {
                section.attributes.add(new UnknownAttribute("candidate", entry.candidate.toString().substring("candidate:".length())));
            }
        }
    }

    /** The SCTP port of the data channel association (RFC 8841), the same on both sides. */
    public static final int SCTP_PORT = 5000;

    /**
     * Reads a remote description into the streams: each takes the section of its media id (a
     * stream with none takes the next unused section of its media type and its media id), the
     * section's (or the session's) ICE ufrag and password, fingerprints and setup role, and the
     * section's candidates wait in pendingCandidates for the connection to add them.
     */
    public void applyRemote(Response2 description, MediaStream2[] streams) {
        SessionDescriptionData sdp = description.sdpMessage;
        this.remoteIds.clear();
        buildIndexMap(sdp, this.remoteIds, this.localIds, this.indexMap, true);
        this.initialized = this.localDescription != null;
        ArrayList<SessionDescriptionData.MediaDescription> unused = new ArrayList<SessionDescriptionData.MediaDescription>(sdp.mediaDescriptions);
        for (int index = 0; index < streams.length; index++) {
            MediaStream2 stream = streams[index];
            SessionDescriptionData.MediaDescription section = null;
            for (SessionDescriptionData.MediaDescription candidate : unused) {
                MediaStreamIdAttribute mid = candidate.getMidAttribute();
                if (stream.bundleId != null && mid != null && stream.bundleId.equals(mid.streamId)) {
                    section = candidate;
                }
            }
            String type = Booleans.areEqual(stream.mediaType, MediaType2.Application) ? "application"
                    : Booleans.areEqual(stream.mediaType, MediaType2.Audio) ? "audio" : "video";
            for (int i = 0; section == null && i < unused.size(); i++) {
                if (unused.get(i).mediaLine != null && type.equals(unused.get(i).mediaLine.mediaType)) {
                    section = unused.get(i);
                    MediaStreamIdAttribute mid = section.getMidAttribute();
                    if (stream.bundleId == null && mid != null) {
                        stream.bundleId = mid.streamId;
                    }
                }
            }
            if (section == null) {
                continue;
            }
            unused.remove(section);
            IceUfragAttribute ufrag = (IceUfragAttribute) first(section.attributes, sdp.attributes, AttributeType.IceUfragAttribute);
            IcePasswordAttribute password = (IcePasswordAttribute) first(section.attributes, sdp.attributes, AttributeType.IcePasswordAttribute);
            if (ufrag != null && password != null) {
                stream.remoteIceParameters = new RemoteIceParameters(ufrag.ufrag, password.password);
            }
            ArrayList<Attribute> fingerprints = all(section.attributes, sdp.attributes, AttributeType.IceFingerprintAttribute);
            if (!fingerprints.isEmpty()) {
                Fingerprint[] values = new Fingerprint[fingerprints.size()];
                for (int i = 0; i < values.length; i++) {
                    FingerprintAttribute fingerprint = (FingerprintAttribute) fingerprints.get(i);
                    values[i] = new Fingerprint(fingerprint.algorithm, fingerprint.fingerprint);
                }
                SetupAttribute setup = (SetupAttribute) first(section.attributes, sdp.attributes, AttributeType.SetupAttribute);
                String role = setup == null ? "actpass" : setup.setup;
                stream.remoteDtlsParameters = new DtlsParameters("active".equals(role) ? ConnectionRole.Client
                        : "passive".equals(role) ? ConnectionRole.Server : ConnectionRole.Auto, values);
            }
            ArrayList<Attribute> unknown = section.attributes.attributesByType.get(AttributeType.UnknownAttribute.toString());
            if (unknown != null) {
                for (Attribute attribute : unknown) {
                    if ("candidate".equals(((UnknownAttribute) attribute).name)) {
                        app.transport.sdp.ice.IceCandidate candidate = app.transport.sdp.ice.IceCandidate.parse(((UnknownAttribute) attribute).value);
                        if (candidate != null) {
                            this.pendingCandidates.add(new IceMediaEntry(candidate, index));
                        }
                    }
                }
            }
        }
    }

    private static ArrayList<Attribute> all(AttributeMap section, AttributeMap session, AttributeType type) {
        ArrayList<Attribute> found = section.attributesByType.get(type.toString());
        if (found == null) {
            found = session.attributesByType.get(type.toString());
        }
        return found == null ? new ArrayList<Attribute>() : found;
    }

    private static Attribute first(AttributeMap section, AttributeMap session, AttributeType type) {
        ArrayList<Attribute> found = all(section, session, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Compares a remote description with the local streams. first: the remote sections that no
     * local stream's media id matches; second: the local streams the description has no section
     * for.
     */
    public Pair2<RemoteStreamInfo[], Object[]> negotiate(Response2 description, AudioStream[] audioStreams, VideoStream[] videoStreams, ApplicationStream[] applicationStreams) {
        ArrayList<MediaStream2> local = new ArrayList<MediaStream2>();
        for (MediaStream2[] streams : new MediaStream2[][] {audioStreams, videoStreams, applicationStreams}) {
            if (streams != null) {
                for (MediaStream2 stream : streams) {
                    local.add(stream);
                }
            }
        }
        ArrayList<RemoteStreamInfo> added = new ArrayList<RemoteStreamInfo>();
        ArrayList<String> remoteMids = new ArrayList<String>();
        SessionDescriptionData.MediaDescription[] sections = description.sdpMessage == null
                ? new SessionDescriptionData.MediaDescription[0] : description.sdpMessage.getMediaDescriptions();
        for (int i = 0; i < sections.length; i++) {
            MediaStreamIdAttribute mid = sections[i].getMidAttribute();
            String id = mid == null ? null : mid.streamId;
            remoteMids.add(id);
            boolean matched = false;
            for (MediaStream2 stream : local) {
                matched |= id != null && id.equals(stream.bundleId);
            }
            if (!matched && this.initialized) {
                added.add(new RemoteStreamInfo(sections[i].mediaLine == null ? null : sections[i].mediaLine.mediaType, id, i));
            }
        }
        ArrayList<Object> removed = new ArrayList<Object>();
        if (this.initialized) {
            for (MediaStream2 stream : local) {
                if (stream.bundleId != null && !remoteMids.contains(stream.bundleId)) {
                    removed.add(stream);
                }
            }
        }
        return new Pair2<RemoteStreamInfo[], Object[]>(added.toArray(new RemoteStreamInfo[0]), removed.toArray());
    }
}
