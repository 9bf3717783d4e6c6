/*
 * Parses a WebRTC-style offer with SessionDescriptionData and reads the result through typed
 * attributes, mid lookups and media descriptions. It then writes the offer back with toString and
 * parses it again. The other tests use Attribute.parse on single lines: invalid input that must
 * throw, a crypto line whose inline key yields the SRTP master key and salt, and lines that must
 * come back as they were. One more test checks ConnectionData built from a bare address. Each
 * AttributeMap is read by the string form of an AttributeType.
 */
package sdp.attributes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.sdp.sctp.SctpPortAttribute;
import app.sdp.sctp.SctpProtocolAttribute;
import app.transport.StreamDirection;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import sdp.ice.IceOptionsAttribute;
import sdp.ice.IceUfragAttribute;
import sdp.rtcp.RtcpFeedbackAttribute;
import sdp.rtp.RtpMapAttribute;
import sdp.rtp.RtpMediaLine;

public class SessionDescriptionDataTest {
    /**
     * The offer has three media sections bundled under mids 0, 1 and 2: audio with two codecs plus
     * ICE and DTLS lines, receive-only video with feedback, and an SCTP data channel. The final
     * empty string ends the last line with CRLF.
     */
    static final String OFFER = String.join("\r\n",
            "v=0",
            "o=- 4611731400430051336 2 IN IP4 127.0.0.1",
            "s=-",
            "t=0 0",
            "a=group:BUNDLE 0 1 2",
            "a=msid-semantic:WMS stream1",
            "m=audio 9 UDP/TLS/RTP/SAVPF 111 0",
            "c=IN IP4 0.0.0.0",
            "a=rtcp:9 IN IP4 0.0.0.0",
            "a=ice-ufrag:Xy3k",
            "a=ice-pwd:4ZcD9k3pLq0s7Vb2Nm8Rt6Wx",
            "a=ice-options:trickle",
            "a=fingerprint:sha-256 0F:A1:22:B3:44:C5:66:D7:88:E9:AA:FB:CC:0D:EE:1F:00:A1:22:B3:44:C5:66:D7:88:E9:AA:FB:CC:0D:EE:1F",
            "a=setup:actpass",
            "a=mid:0",
            "a=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level",
            "a=sendrecv",
            "a=rtcp-mux",
            "a=rtpmap:111 opus/48000/2",
            "a=fmtp:111 minptime=10;useinbandfec=1",
            "a=rtpmap:0 PCMU/8000",
            "a=ssrc:1001 cname:abc",
            "a=candidate:1 1 udp 2122260223 192.168.1.2 50000 typ host",
            "m=video 9 UDP/TLS/RTP/SAVPF 96",
            "c=IN IP4 0.0.0.0",
            "a=mid:1",
            "a=recvonly",
            "a=rtpmap:96 VP8/90000",
            "a=rtcp-fb:96 nack",
            "a=rtcp-fb:96 nack pli",
            "a=ssrc-group:FID 2001 2002",
            "m=application 9 UDP/DTLS/SCTP webrtc-datachannel",
            "c=IN IP4 0.0.0.0",
            "a=mid:2",
            "a=sctp-port:5000",
            "a=max-message-size:262144",
            "");

    /**
     * Returns the first attribute of a type. An absent type makes get return null, so the test
     * fails with a NullPointerException.
     */
    private static Attribute first(AttributeMap map, AttributeType type) {
        return map.attributesByType.get(type.toString()).get(0);
    }

    @Test
    public void offerIsParsedAndWrittenBack() {
        SessionDescriptionData sdp = SessionDescriptionData.parse(OFFER);

        // The session id is larger than an int can hold, so it is compared as a long.
        assertEquals(4611731400430051336L, sdp.origin.sessionId);
        assertEquals(2L, sdp.origin.sessionVersion);
        GroupAttribute bundle = (GroupAttribute) first(sdp.attributes, AttributeType.GroupAttribute);
        assertEquals(GroupSemantics.Bundling, bundle.semantic);
        assertEquals(Arrays.asList("0", "1", "2"), Arrays.asList(bundle.mids));
        // The first bundle group leads back to the media whose mid is 0, which is the audio
        // section.
        assertEquals("0", sdp.getBundleGroups()[0].taggedMedia.getMidAttribute().streamId);
        assertEquals(1, sdp.getVideoMedia().length);

        SessionDescriptionData.MediaDescription[] media = sdp.getMediaDescriptions();
        assertEquals(3, media.length);
        // The audio line parses as an RTP media line, while the application line parses to the
        // SCTP protocol type checked further down.
        assertTrue(media[0].mediaLine instanceof RtpMediaLine);
        assertEquals("audio", media[0].mediaLine.mediaType);
        assertEquals("0", media[0].getMidAttribute().streamId);
        assertEquals("Xy3k", ((IceUfragAttribute) first(media[0].attributes, AttributeType.IceUfragAttribute)).ufrag);
        assertTrue(((IceOptionsAttribute) first(media[0].attributes, AttributeType.IceOptionsAttribute)).hasTrickle());
        // The fmtp value minptime=10;useinbandfec=1 is read as a parameter map, which gives 10 for
        // minptime.
        assertEquals("10", ((FormatParametersAttribute) first(media[0].attributes, AttributeType.FormatParametersAttribute))
                .getParameterMap().get("minptime"));

        RtpMapAttribute vp8 = (RtpMapAttribute) first(media[1].attributes, AttributeType.RtpMapAttribute);
        assertEquals(96, vp8.payloadType);
        assertEquals("VP8", vp8.encodingName);
        assertEquals(90000, vp8.clockRate);
        assertEquals(StreamDirection.ReceiveOnly,
                ((DirectionAttribute) first(media[1].attributes, AttributeType.DirectionAttribute)).getDirection());
        // Both rtcp-fb lines for payload 96 are kept as separate attributes, and the first one,
        // plain nack, has no subtype.
        assertEquals(2, media[1].attributes.attributesByType.get(AttributeType.RtcpFeedbackAttribute.toString()).size());
        assertNull(((RtcpFeedbackAttribute) first(media[1].attributes, AttributeType.RtcpFeedbackAttribute)).subtype);

        assertTrue(media[2].mediaLine instanceof SctpProtocolAttribute);
        assertEquals(5000, ((SctpPortAttribute) first(media[2].attributes, AttributeType.SctpPortAttribute)).port);

        // Attribute order between types is not kept, so the written text must hold the same lines
        // and parse to the same text again.
        String written = sdp.toString();
        // String.split drops trailing empty strings, so the empty entry after the final CRLF
        // enters neither set.
        assertEquals(new HashSet<>(Arrays.asList(OFFER.split("\r\n"))), new HashSet<>(Arrays.asList(written.split("\r\n"))));
        assertEquals(written, SessionDescriptionData.parse(written).toString());
        // The session-level v, o, s and t lines are still written first and in this order.
        assertTrue(written.startsWith("v=0\r\no=- 4611731400430051336 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"));
    }

    @Test
    public void invalidLinesAndValuesAreRefused() {
        try {
            // A line that lacks the type=value form must make parsing of the whole description
            // fail.
            SessionDescriptionData.parse("v=0\r\nno equals sign\r\n");
            fail();
        } catch (RuntimeException expected) {
        }
        try {
            Attribute.parse("a=ice-pwd:tooshort");
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void cryptoInlineKeyGivesTheSrtpMasterKeyAndSalt() {
        // Bytes 0 to 29: the first 16 become the master key and the other 14 the salt, so key[15]
        // is 15 and salt[0] is 16.
        byte[] keyAndSalt = new byte[30];
        for (int i = 0; i < keyAndSalt.length; i++)
            keyAndSalt[i] = (byte) i;
        String inline = java.util.Base64.getEncoder().encodeToString(keyAndSalt);
        // After the inline key come the lifetime 2^20 and the MKI 1:32, and both must survive
        // toString unchanged.
        CryptoAttribute crypto = (CryptoAttribute) Attribute.parse("a=crypto:1 AES_CM_128_HMAC_SHA1_80 inline:" + inline + "|2^20|1:32");
        assertEquals(16, crypto.getMasterKey().toArray().length);
        assertEquals(15, crypto.getMasterKey().toArray()[15]);
        assertEquals(16, crypto.getMasterSalt().toArray()[0]);
        assertEquals("a=crypto:1 AES_CM_128_HMAC_SHA1_80 inline:" + inline + "|2^20|1:32", crypto.toString());
        try {
            ((CryptoAttribute) Attribute.parse("a=crypto:1 F8_128_HMAC_SHA1_80 inline:" + inline)).getMasterKey();
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void connectionDataMadeFromAnAddressIsWrittenAsAnInternetLine() {
        // The address family decides IP4 or IP6, and the network type is IN in both cases.
        assertEquals("IN IP4 203.0.113.5", new ConnectionData("203.0.113.5").toString());
        assertEquals("IN IP6 2001:db8::1", new ConnectionData("2001:db8::1").toString());
    }

    @Test
    public void bareAttributesAndUnknownNamesKeepTheirText() {
        // A bare flag without the a= prefix still parses and is written back with the prefix.
        assertEquals("a=rtcp-mux", Attribute.parse("rtcp-mux").toString());
        // An unknown attribute name, a group with FID semantics and an extmap whose id carries a
        // direction are each expected to come back unchanged.
        assertEquals("a=x-google-flag:conference", Attribute.parse("a=x-google-flag:conference").toString());
        assertEquals("a=group:FID 1 2", Attribute.parse("a=group:FID 1 2").toString());
        assertEquals("a=extmap:2/sendonly urn:x", Attribute.parse("a=extmap:2/sendonly urn:x").toString());
    }
}
