/*
 * Serializes a list of track entries by appending each MatroskaTrackEntry's complete element bytes
 * in array order. A null array gives an empty payload.
 */
package app.codec.matroska;

import app.transport.ByteBuilder;

public class Tracks extends EbmlElement {
    public MatroskaTrackEntry[] trackEntries;

    @Override
    public byte[] getId() {

        return new byte[]{(byte) 22, (byte) 84, (byte) 174, (byte) 107};
    }

    @Override
    public byte[] getPayload() {
        ByteBuilder bb = new ByteBuilder();
        if (this.trackEntries != null) {
            for (MatroskaTrackEntry trackEntry : this.trackEntries) {
                byte[] trackEntryBytes = trackEntry.serialize();
                bb.append(trackEntryBytes);
            }
        }
        return bb.toArray();
    }
}
