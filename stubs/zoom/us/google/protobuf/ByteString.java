/**
 * Stand-in for the Zoom SDK's repackaged protobuf class us.google.protobuf.ByteString: hands its work on to
 * com.google.protobuf.ByteString of com.google.protobuf:protobuf-javalite.
 */
package us.google.protobuf;

public final class ByteString {
    private final com.google.protobuf.ByteString delegate;

    private ByteString(com.google.protobuf.ByteString delegate) {
        this.delegate = delegate;
    }

    public static ByteString wrap(com.google.protobuf.ByteString delegate) {
        return new ByteString(delegate);
    }

    public com.google.protobuf.ByteString unwrap() {
        return delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && delegate.equals(((ByteString) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
