package fm.lanvozo;

import app.transport.FieldAssigner;
import app.transport.IdGenerator2;
import app.transport.IntStat;
import app.transport.LongStat;
import app.transport.ValueFactory;

/**
 * One encoding of a media stream, as the media server and the RTP sender name it: its SSRC, its RTP
 * stream id (null when the stream has one encoding) and its bitrate in kbps (-1 when not set).
 */
public class EncodingInfo {
    public long ssrc = -1;
    public String rtpStreamId;
    public int bitrate = -1;

    /** Whether other is the same encoding at the same bitrate. */
    public boolean isSameEncoding(EncodingInfo other) {
        return other != null && ssrc == other.ssrc && bitrate == other.bitrate && (rtpStreamId == null ? other.rtpStreamId == null : rtpStreamId.equals(other.rtpStreamId));
    }

    /** Reads an encoding from its JSON object ({"ssrc", "rtpStreamId", "bitrate"}); null when the text is not one. */
    public static EncodingInfo fromJson(String json) {
        return IdGenerator2.deserializeObject(json, new ValueFactory() {
            @Override
            public Object invoke() {
                return new EncodingInfo();
            }
        }, new FieldAssigner<EncodingInfo, String, String>() {
            @Override
            public void invoke(EncodingInfo encoding, String name, String value) {
                if ("ssrc".equals(name)) {
                    LongStat ssrc = IdGenerator2.deserializeLong(value);
                    encoding.ssrc = ssrc.hasValue ? ssrc.value : -1;
                } else if ("rtpStreamId".equals(name)) {
                    encoding.rtpStreamId = IdGenerator2.deserializeString(value);
                } else if ("bitrate".equals(name)) {
                    IntStat bitrate = IdGenerator2.deserializeInteger(value);
                    encoding.bitrate = bitrate.hasValue ? bitrate.value : -1;
                }
            }
        });
    }

    @Override
    public String toString() {
        return "encoding (SSRC " + ssrc + (rtpStreamId == null ? "" : ", RTP stream id " + rtpStreamId) + (bitrate < 0 ? "" : ", " + bitrate + " kbps") + ")";
    }
}
