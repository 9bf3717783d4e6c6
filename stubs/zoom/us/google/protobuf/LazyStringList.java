/** Stand-in for the Zoom SDK class us.google.protobuf.LazyStringList (not served by any registry): only the members this app calls. */
package us.google.protobuf;

public class LazyStringList {
    public us.google.protobuf.ByteString getByteString(int p0) { return null; }
}
