/**
 * Stand-in for the Zoom SDK's repackaged protobuf class us.google.protobuf.CodedOutputStream: hands its work on to
 * com.google.protobuf.CodedOutputStream of com.google.protobuf:protobuf-javalite.
 */
package us.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps protobuf's CodedOutputStream but has no flush(), so small writes stay in the delegate's
 * buffer.
 */
public final class CodedOutputStream {
    private final com.google.protobuf.CodedOutputStream delegate;

    private CodedOutputStream(com.google.protobuf.CodedOutputStream delegate) {
        this.delegate = delegate;
    }

    public static CodedOutputStream newInstance(OutputStream output) {
        return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(output));
    }

    public static int computeBytesSizeNoTag(ByteString value) {
        return com.google.protobuf.CodedOutputStream.computeBytesSizeNoTag(value.unwrap());
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        delegate.writeBytes(fieldNumber, value.unwrap());
    }

}
