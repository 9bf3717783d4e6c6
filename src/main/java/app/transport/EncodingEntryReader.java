package app.transport;

import fm.lanvozo.EncodingInfo;

/**
 * Reads the "localVideoEncoding" and "remoteVideoEncoding" properties of an "update" payload into an
 * EncodingPair; other properties are ignored.
 */
public class EncodingEntryReader implements FieldAssigner<EncodingPair, String, String> {
    @Override
    public void invoke(EncodingPair pair, String name, String value) {
        if ("localVideoEncoding".equals(name)) {
            pair.first = EncodingInfo.fromJson(value);
        } else if ("remoteVideoEncoding".equals(name)) {
            pair.second = EncodingInfo.fromJson(value);
        }
    }
}
