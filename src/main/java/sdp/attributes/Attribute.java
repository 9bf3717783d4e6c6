/*
 * Turns SDP attribute lines into attribute objects and back. parse splits a line at its first
 * colon into a name and a trimmed value, picks a subclass by the name and fills it from the
 * value's fields. toString writes "a=", the name chosen by getName and, when getValue gives one, a
 * colon and the value. Names with no case here round-trip through UnknownAttribute.
 */
package sdp.attributes;

import app.sdp.sctp.SctpMapAttribute;
import app.sdp.sctp.SctpMaxMessageSizeAttribute;
import app.sdp.sctp.SctpPortAttribute;
import app.transport.ChannelUtils;
import sdp.ice.CandidateBase;
import sdp.ice.FingerprintAttribute;
import sdp.ice.IceLiteAttribute;
import sdp.ice.IceMismatchAttribute;
import sdp.ice.IceOptionsAttribute;
import sdp.ice.IcePasswordAttribute;
import sdp.ice.IceUfragAttribute;
import sdp.ice.RemoteCandidate;
import sdp.ice.RemoteCandidatesAttribute;
import sdp.ice.StringCandidate;
import sdp.ice.TrickleCandidate;
import sdp.rtcp.RtcpAttribute;
import sdp.rtcp.RtcpFeedbackAttribute;
import sdp.rtcp.RtcpMuxAttribute;
import sdp.rtp.RtpExtMapAttribute;
import sdp.rtp.RtpMapAttribute;
import sdp.rtp.SsrcAttribute;
import sdp.rtp.SsrcGroupAttribute;

import java.util.ArrayList;

/**
 * An SDP attribute ("a=" line): "a=name" for a flag, "a=name:value" otherwise.
 */
public abstract class Attribute {
    /**
     * getName uses this to choose the written name of every attribute that is neither an
     * UnknownAttribute nor a DirectionAttribute.
     */
    public AttributeType type;
    public AttributeMode mode;

    /**
     * The text after "name:", or null for a flag attribute.
     */
    public abstract String getValue();

    @Override
    public String toString() {
        // A flag such as rtcp-mux has a null value and comes out as "a=rtcp-mux" with no colon.
        String value = getValue();
        return "a=" + getName() + (value == null ? "" : ":" + value);
    }

    /**
     * Two kinds are checked by class before the switch: an UnknownAttribute writes the name it was
     * parsed with, and a direction attribute's name is the direction itself, e.g. "sendonly". A
     * type missing from the switch throws a RuntimeException.
     */
    private String getName() {
        if (this instanceof UnknownAttribute)
            return ((UnknownAttribute) this).name;
        if (this instanceof DirectionAttribute)
            return ChannelUtils.formatDirection(((DirectionAttribute) this).getDirection());
        switch (type) {
            case CharacterSetAttribute: return "charset";
            case ConferenceTypeAttribute: return "type";
            case CryptoAttribute: return "crypto";
            case FormatParametersAttribute: return "fmtp";
            case FrameRateAttribute: return "framerate";
            case GroupAttribute: return "group";
            case IceFingerprintAttribute: return "fingerprint";
            case IceLiteAttribute: return "ice-lite";
            case IceMismatchAttribute: return "ice-mismatch";
            case IceOptionsAttribute: return "ice-options";
            case IcePasswordAttribute: return "ice-pwd";
            case IceRemoteCandidatesAttribute: return "remote-candidates";
            case IceUfragAttribute: return "ice-ufrag";
            case KeywordsAttribute: return "keywds";
            case LanguageAttribute: return "lang";
            case MaxPacketTimeAttribute: return "maxptime";
            case MediaStreamIdAttribute: return "mid";
            case MediaStreamIdSemanticAttribute: return "msid-semantic";
            case QualityAttribute: return "quality";
            case RtcpAttribute: return "rtcp";
            case RtcpFeedbackAttribute: return "rtcp-fb";
            case RtcpMuxAttribute: return "rtcp-mux";
            case RtpExtMapAttribute: return "extmap";
            case RtpMapAttribute: return "rtpmap";
            case RtpSsrcAttribute: return "ssrc";
            case RtpSsrcGroupAttribute: return "ssrc-group";
            case SctpMapAttribute: return "sctpmap";
            case SctpMaxMessageSizeAttribute: return "max-message-size";
            case SctpPortAttribute: return "sctp-port";
            case SdpLanguageAttribute: return "sdplang";
            case SetupAttribute: return "setup";
            case ToolAttribute: return "tool";
            default: throw new RuntimeException(new Exception("Unexpected attribute type " + type + "."));
        }
    }

    /**
     * Parses one attribute line, with or without its "a=" prefix. Names this library does not
     * model come back as an UnknownAttribute that writes the same text again.
     */
    public static Attribute parse(String line) {
        String text = line.startsWith("a=") ? line.substring(2) : line;
        // Only the first colon splits name from value, so later colons stay in the value: "ssrc:1
        // cname:x" gives name "ssrc" and value "1 cname:x". Without a colon the whole text is the
        // name, the value is null and there are no fields.
        int colon = text.indexOf(':');
        String name = colon == -1 ? text.trim() : text.substring(0, colon).trim();
        String value = colon == -1 ? null : text.substring(colon + 1).trim();
        String[] parts = value == null ? new String[0] : StringSplitter.splitTrimmed(value);

        switch (name) {
            case "sendrecv":
            case "sendonly":
            case "recvonly":
            case "inactive":
                return DirectionAttribute.create(ChannelUtils.parseDirection(name));
            case "rtpmap": {
                // The second field splits at slashes. "opus/48000/2" gives encoding "opus", clock
                // rate 48000 and "2" as the last argument; "VP8/90000" passes null there. A piece
                // that is not a number makes parseInt throw.
                String[] encoding = parts[1].split("/");
                return new RtpMapAttribute(Integer.parseInt(parts[0]), encoding[0], Integer.parseInt(encoding[1]),
                        encoding.length > 2 ? encoding[2] : null);
            }
            case "fmtp": {
                FormatParametersAttribute fmtp = new FormatParametersAttribute(Integer.parseInt(parts[0]));
                // The parameters are the value with its first field cut off and trimmed, so "96
                // packetization-mode=1" keeps "packetization-mode=1".
                fmtp.parameters = value.substring(parts[0].length()).trim();
                return fmtp;
            }
            case "rtcp-fb":
                // A payload type of "*" is stored as -1. A third field, as in "96 nack pli", is
                // passed on; otherwise null is passed.
                return new RtcpFeedbackAttribute(parts[0].equals("*") ? -1 : Integer.parseInt(parts[0]), parts[1],
                        parts.length > 2 ? parts[2] : null);
            case "extmap": {
                RtpExtMapAttribute extmap = new RtpExtMapAttribute();
                // The first field is an id with an optional "/direction" part, so "3/recvonly"
                // gives id 3 and a receive-only direction.
                int slash = parts[0].indexOf('/');
                extmap.id = Integer.parseInt(slash == -1 ? parts[0] : parts[0].substring(0, slash));
                if (slash != -1)
                    extmap.direction = ChannelUtils.parseDirection(parts[0].substring(slash + 1));
                extmap.uri = parts[1];
                if (parts.length > 2)
                    extmap.attributes = value.substring(value.indexOf(parts[1]) + parts[1].length()).trim();
                return extmap;
            }
            case "ssrc": {
                // After the source id, the rest splits at its first colon into attribute name and
                // value: "cname:abc" gives "cname" and "abc", and a rest with no colon is all name
                // with a null value. The id is parsed as a long, so ids above Integer.MAX_VALUE
                // parse.
                String rest = value.substring(parts[0].length()).trim();
                int separator = rest.indexOf(':');
                return new SsrcAttribute(Long.parseLong(parts[0]), separator == -1 ? rest : rest.substring(0, separator),
                        separator == -1 ? null : rest.substring(separator + 1));
            }
            case "ssrc-group": {
                // The first field is the group's semantics and every later field is a source id,
                // so "FID 11 22" gives sources {11, 22}.
                long[] sources = new long[parts.length - 1];
                for (int i = 1; i < parts.length; i++)
                    sources[i - 1] = Long.parseLong(parts[i]);
                return new SsrcGroupAttribute(parts[0], sources);
            }
            case "rtcp": {
                RtcpAttribute rtcp = new RtcpAttribute();
                rtcp.port = Integer.parseInt(parts[0]);
                if (parts.length > 3) {
                    rtcp.netType = parts[1];
                    rtcp.addrType = parts[2];
                    rtcp.address = parts[3];
                }
                return rtcp;
            }
            case "rtcp-mux":
                return new RtcpMuxAttribute();
            case "mid":
                return new MediaStreamIdAttribute(value);
            case "msid-semantic":
                // The semantic is Wms whatever the first field says. The second field, if there is
                // one, is passed on, so "WMS *" passes "*".
                return new MediaStreamIdSemanticAttribute(MediaStreamSemantic.Wms, parts.length > 1 ? parts[1] : null);
            case "group": {
                // BUNDLE, LS and FID are known and any other token becomes Unknown. Every field
                // after it is taken as a mid, so "BUNDLE 0 1" gives mids "0" and "1".
                GroupSemantics semantic = parts[0].equals("BUNDLE") ? GroupSemantics.Bundling
                        : parts[0].equals("LS") ? GroupSemantics.LipSynchronization
                        : parts[0].equals("FID") ? GroupSemantics.FlowIdentification : GroupSemantics.Unknown;
                String[] mids = new String[parts.length - 1];
                System.arraycopy(parts, 1, mids, 0, mids.length);
                return new GroupAttribute(semantic, mids);
            }
            case "ice-ufrag":
                return new IceUfragAttribute(value);
            case "ice-pwd":
                return new IcePasswordAttribute(value);
            case "ice-lite":
                return new IceLiteAttribute();
            case "ice-mismatch":
                return new IceMismatchAttribute();
            case "ice-options": {
                ArrayList<CandidateBase> entries = new ArrayList<CandidateBase>();
                // Each option becomes one entry: "trickle" gets its own type and anything else is
                // kept as text.
                for (String part : parts)
                    entries.add(part.equals("trickle") ? new TrickleCandidate() : new StringCandidate(part));
                return new IceOptionsAttribute(entries);
            }
            case "remote-candidates": {
                RemoteCandidatesAttribute remote = new RemoteCandidatesAttribute();
                // Fields come in threes: component, address and port. Integer division drops a
                // partial last triple, so seven fields give two candidates.
                remote.candidates = new RemoteCandidate[parts.length / 3];
                for (int i = 0; i < remote.candidates.length; i++)
                    remote.candidates[i] = new RemoteCandidate(Integer.parseInt(parts[3 * i]), parts[3 * i + 1],
                            Integer.parseInt(parts[3 * i + 2]));
                return remote;
            }
            case "fingerprint":
                return new FingerprintAttribute(parts[0], parts[1]);
            case "setup":
                return new SetupAttribute(value);
            case "crypto": {
                CryptoAttribute crypto = new CryptoAttribute(Integer.parseInt(parts[0]), parts[1]);
                // Fields after the tag and suite are split at their first colon into key and
                // value; a field with no colon is kept as a flag.
                for (int i = 2; i < parts.length; i++) {
                    int separator = parts[i].indexOf(':');
                    if (separator == -1)
                        crypto.flags.add(parts[i]);
                    else
                        crypto.params.put(parts[i].substring(0, separator), parts[i].substring(separator + 1));
                }
                return crypto;
            }
            case "maxptime": {
                MaxPacketTimeAttribute maxptime = new MaxPacketTimeAttribute();
                maxptime.value = Integer.parseInt(value);
                return maxptime;
            }
            case "framerate":
                return new FrameRateAttribute(value);
            case "quality": {
                QualityAttribute quality = new QualityAttribute();
                // Byte.parseByte accepts only -128 to 127, so a larger quality throws
                // NumberFormatException.
                quality.quality = Byte.parseByte(value);
                return quality;
            }
            case "lang":
                return new LanguageAttribute(value);
            case "sdplang":
                return new SdpLanguageAttribute(value);
            case "tool":
                return new ToolAttribute(value);
            case "keywds":
                return new KeywordsAttribute(value);
            case "charset":
                return new CharacterSetAttribute(value);
            case "type":
                return new ConferenceTypeAttribute(value);
            case "sctpmap":
                // A missing third field is stored as 0.
                return new SctpMapAttribute(Integer.parseInt(parts[0]), parts[1], parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
            case "sctp-port":
                return new SctpPortAttribute(Integer.parseInt(value));
            case "max-message-size":
                return new SctpMaxMessageSizeAttribute(Long.parseLong(value));
            default:
                // The name and value are kept as parsed. The value is null for a flag, so toString
                // writes no colon for it.
                return new UnknownAttribute(name, value);
        }
    }
}
