/*
 * Reads and writes whole SDP messages. parse walks the text line by line: v, o and s lines go to
 * typed fields, while c, k and a lines go to the session or, after the first "m=" line, to the
 * current media section; every other line is kept as text. toString writes v, o and s, then each
 * level's lines sorted by ORDER and followed by its attributes, then the media sections. The
 * getters pick sections by media type and find bundle groups with their tagged sections.
 */
package sdp.attributes;

import app.sdp.sctp.SctpProtocolAttribute;
import sdp.rtp.RtpMediaLine;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An SDP message (RFC 4566): the session-level lines, then one MediaDescription per "m=" line.
 * The lines that have no model here (i, u, e, p, b, t, r, z) are kept as written.
 */
public class SessionDescriptionData {
    /**
     * The allowed line kinds in the order they are written. parse rejects a kind not in it, and
     * write sorts lines by their kind's index in it.
     */
    private static final String ORDER = "vosiuepcbtrzkam";

    public int version;
    public Origin origin;
    public String sessionName;
    public ConnectionData connectionData;
    public KeyMethod keyMethod;
    public AttributeMap attributes = new AttributeMap();
    /**
     * Session-level lines with no field of their own, stored whole with their "x=" prefix.
     */
    public ArrayList<String> lines = new ArrayList<String>();
    public ArrayList<MediaDescription> mediaDescriptions = new ArrayList<MediaDescription>();

    /**
     * The "o=" line: username, session id and version, and the address it came from.
     */
    public static class Origin {
        public String username;
        public long sessionId;
        public long sessionVersion;
        public String networkType;
        public String addressType;
        public String unicastAddress;

        public static Origin parse(String line) {
            // The six fields after "o=" in their SDP order. A non-numeric id or version makes
            // parseLong throw.
            String[] params = StringSplitter.splitTrimmed(line.substring(2));
            Origin origin = new Origin();
            origin.username = params[0];
            origin.sessionId = Long.parseLong(params[1]);
            origin.sessionVersion = Long.parseLong(params[2]);
            origin.networkType = params[3];
            origin.addressType = params[4];
            origin.unicastAddress = params[5];
            return origin;
        }

        @Override
        public String toString() {
            return username + " " + sessionId + " " + sessionVersion + " " + networkType + " " + addressType + " " + unicastAddress;
        }
    }

    /**
     * One media section: the "m=" line and the lines under it.
     */
    public static class MediaDescription {
        public MediaLine mediaLine;
        public ConnectionData connectionData;
        public KeyMethod keyMethod;
        public AttributeMap attributes = new AttributeMap();
        public ArrayList<String> lines = new ArrayList<String>();

        public MediaStreamIdAttribute getMidAttribute() {
            // Attributes are grouped under the type constant's name. The first mid found is
            // returned, or null when there is none.
            ArrayList<Attribute> mids = attributes.attributesByType.get(AttributeType.MediaStreamIdAttribute.toString());
            return mids == null ? null : (MediaStreamIdAttribute) mids.get(0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // The "m=" line opens the section, then its lines and attributes follow in the same
            // order as at session level.
            builder.append(mediaLine.toString()).append("\r\n");
            write(builder, lines, connectionData, keyMethod, attributes);
            return builder.toString();
        }
    }

    public MediaDescription[] getMediaDescriptions() {
        return mediaDescriptions.toArray(new MediaDescription[0]);
    }

    public boolean hasMedia() {
        return mediaDescriptions.size() > 0;
    }

    public MediaDescription[] getAudioMedia() {
        return getMedia("audio");
    }

    public MediaDescription[] getVideoMedia() {
        return getMedia("video");
    }

    private MediaDescription[] getMedia(String mediaType) {
        ArrayList<MediaDescription> media = new ArrayList<MediaDescription>();
        // The media type must match exactly, so "Video" is not picked up as "video".
        for (MediaDescription description : mediaDescriptions)
            if (description.mediaLine.mediaType.equals(mediaType))
                media.add(description);
        return media.toArray(new MediaDescription[0]);
    }

    /**
     * The session's "a=group:BUNDLE" attributes.
     */
    public GroupAttribute[] getMediaAttributes() {
        ArrayList<GroupAttribute> bundles = new ArrayList<GroupAttribute>();
        ArrayList<Attribute> groups = attributes.attributesByType.get(AttributeType.GroupAttribute.toString());
        if (groups != null)
            for (Attribute group : groups)
                if (((GroupAttribute) group).semantic == GroupSemantics.Bundling)
                    bundles.add((GroupAttribute) group);
        return bundles.toArray(new GroupAttribute[0]);
    }

    /**
     * A bundle group and the media description tagged by its first mid, whose transport the others share.
     */
    public static class BundleGroup {
        public GroupAttribute group;
        public MediaDescription taggedMedia;
    }

    public BundleGroup[] getBundleGroups() {
        GroupAttribute[] groups = getMediaAttributes();
        BundleGroup[] bundleGroups = new BundleGroup[groups.length];
        for (int i = 0; i < groups.length; i++) {
            bundleGroups[i] = new BundleGroup();
            bundleGroups[i].group = groups[i];
            // Every section is checked, and the last one whose mid equals the group's first mid
            // wins. A group with no mids, or with no matching section, keeps taggedMedia null.
            for (MediaDescription description : mediaDescriptions) {
                MediaStreamIdAttribute mid = description.getMidAttribute();
                if (mid != null && groups[i].mids.length > 0 && groups[i].mids[0].equals(mid.streamId))
                    bundleGroups[i].taggedMedia = description;
            }
        }
        return bundleGroups;
    }

    /**
     * Parses SDP text; lines may end in CRLF or LF. A line of an unknown kind is an error.
     */
    public static SessionDescriptionData parse(String text) {
        SessionDescriptionData sdp = new SessionDescriptionData();
        MediaDescription media = null;
        // The pattern splits on LF with an optional CR before it, so both line endings work; blank
        // lines are skipped below.
        for (String line : text.split("\r?\n")) {
            if (line.trim().length() == 0)
                continue;
            // A line must be at least two characters long, have '=' second and start with a kind
            // in ORDER; for example, "x=1" throws a RuntimeException.
            if (line.length() < 2 || line.charAt(1) != '=' || ORDER.indexOf(line.charAt(0)) == -1)
                throw new RuntimeException(new Exception("Invalid SDP line: " + line));
            char kind = line.charAt(0);
            // Every "m=" line opens a new section, and all following lines belong to it until the
            // next one.
            if (kind == 'm') {
                media = new MediaDescription();
                media.mediaLine = parseMediaLine(line);
                sdp.mediaDescriptions.add(media);
            } else if (kind == 'a') {
                (media == null ? sdp.attributes : media.attributes).add(Attribute.parse(line));
            } else if (kind == 'c') {
                if (media == null)
                    sdp.connectionData = ConnectionData.parse(line);
                else
                    media.connectionData = ConnectionData.parse(line);
            } else if (kind == 'k') {
                if (media == null)
                    sdp.keyMethod = KeyMethod.parse(line);
                else
                    media.keyMethod = KeyMethod.parse(line);
            } else if (media != null) {
                media.lines.add(line);
            } else if (kind == 'v') {
                sdp.version = Integer.parseInt(line.substring(2).trim());
            } else if (kind == 'o') {
                sdp.origin = Origin.parse(line);
            } else if (kind == 's') {
                // The name is kept untrimmed after "s="; toString writes "-" when it is null.
                sdp.sessionName = line.substring(2);
            } else {
                sdp.lines.add(line);
            }
        }
        // Only a missing origin is checked here; version and name fall back to 0 and null.
        if (sdp.origin == null)
            throw new RuntimeException(new Exception("SDP has no origin (o=) line."));
        return sdp;
    }

    private static MediaLine parseMediaLine(String line) {
        // For "video 9/2 UDP/TLS/RTP/SAVPF 96 97", the port field splits into port 9 and count 2,
        // the protocol is the third field, and the formats "96 97" are joined with single spaces.
        String[] params = StringSplitter.splitTrimmed(line.substring(2));
        String[] port = params[1].split("/");
        String protocol = params[2];
        String formats = String.join(" ", Arrays.copyOfRange(params, 3, params.length));
        MediaLine mediaLine;
        // The SCTP check comes first. After it, any protocol containing "RTP/" gets payload-type
        // numbers, and other protocols keep their format text, or null when there is none.
        if (SctpProtocolAttribute.isSctpProtocol(protocol))
            mediaLine = new SctpProtocolAttribute(params[0], Integer.parseInt(port[0]), protocol, formats);
        else if (protocol.contains("RTP/"))
            mediaLine = new RtpMediaLine(params[0], Integer.parseInt(port[0]), protocol, RtpMediaLine.parseIntArray(formats));
        else
            mediaLine = new MediaLine(params[0], Integer.parseInt(port[0]), protocol, formats.length() == 0 ? null : formats);
        if (port.length > 1)
            mediaLine.portCount = Short.parseShort(port[1]);
        return mediaLine;
    }

    private static void write(StringBuilder builder, ArrayList<String> lines, ConnectionData connectionData, KeyMethod keyMethod, AttributeMap attributes) {
        // A copy, so adding the c and k lines leaves the stored list unchanged.
        ArrayList<String> all = new ArrayList<String>(lines);
        if (connectionData != null)
            all.add("c=" + connectionData);
        if (keyMethod != null)
            all.add("k=" + keyMethod);
        // A stable sort keeps repeated lines of one kind in their order.
        all.sort((a, b) -> ORDER.indexOf(a.charAt(0)) - ORDER.indexOf(b.charAt(0)));
        for (String line : all)
            builder.append(line).append("\r\n");
        // Attributes come after all other lines of the level, in the order AttributeMap.toArray
        // gives.
        for (Attribute attribute : attributes.toArray())
            builder.append(attribute.toString()).append("\r\n");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // v, o and s are written first; the stored session lines never hold these kinds, because
        // parse gives them typed fields.
        builder.append("v=").append(version).append("\r\n");
        builder.append("o=").append(origin).append("\r\n");
        builder.append("s=").append(sessionName == null ? "-" : sessionName).append("\r\n");
        write(builder, this.lines, connectionData, keyMethod, attributes);
        // Each section writes its own "m=" line first, and all sections follow every session-level
        // line.
        for (MediaDescription media : mediaDescriptions)
            builder.append(media.toString());
        return builder.toString();
    }
}
