package app.transport;

/**
 * Supplies a new, empty source stats part (MediaTrackInfo) on every call.
 */
public final class SourceReader implements ValueFactory {
    @Override
    public Object invoke() {
        return new MediaTrackInfo();
    }
}
