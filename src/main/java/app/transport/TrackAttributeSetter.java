/*
 * Applies one named attribute to a TokenMeta, decoding the string by key; null or unrecognized
 * names change nothing.
 */
package app.transport;

import java.util.Objects;

public final class TrackAttributeSetter implements Action3 {
    @Override
    public void invoke(Object target, Object key, Object value) {
        TokenMeta tokenMeta = (TokenMeta) target;
        String name = (String) key;
        String text = (String) value;
        // A null target fails here even for keys that would be ignored.
        Objects.requireNonNull(tokenMeta);
        if (name != null) {
            // Key and field names differ: synchronizationSource sets startTime, mediaDescriptionId
            // sets label, rtpStreamId sets value and bitrate sets index.
            if (Enums.areEqual(name, "synchronizationSource")) {
                tokenMeta.startTime = IdGenerator2.deserializeLong(text).value;
            } else if (Enums.areEqual(name, "mediaDescriptionId")) {
                tokenMeta.label = IdGenerator2.deserializeString(text);
            } else if (Enums.areEqual(name, "rtpStreamId")) {
                tokenMeta.value = IdGenerator2.deserializeString(text);
            } else if (Enums.areEqual(name, "bitrate")) {
                tokenMeta.index = IdGenerator2.deserializeInteger(text).value;
            }
        }
    }
}
