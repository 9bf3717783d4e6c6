package app.transport;

/**
 * Makes the empty EncodingPair that EncodingEntryReader fills.
 */
public class EncodingEntryFactory implements ValueFactory<EncodingPair> {
    @Override
    public EncodingPair invoke() {
        return new EncodingPair();
    }
}
