/** Stand-in for the Zoom SDK class us.google.protobuf.CodedOutputStream (not served by any registry): only the members this app calls. */
package us.google.protobuf;

public class CodedOutputStream {
    public static int computeBytesSizeNoTag(us.google.protobuf.ByteString p0) { return 0; }
    public void writeBytes(int p0, us.google.protobuf.ByteString p1) { }
}
