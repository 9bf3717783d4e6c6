/** Stand-in for the Zoom SDK class us.google.protobuf.ByteString (not served by any registry): only the members this app calls. */
package us.google.protobuf;

public class ByteString {
}
