package app.transport;

/**
 * Has no fields, so instances carry no flag values.
 */
public class EncodingFlags {

    // The flags are accepted but not stored.
    public EncodingFlags(boolean subPacketEncoding,
                         boolean timestampEncoding,
                         boolean metadataEncoding) {
        super();
    }
}
