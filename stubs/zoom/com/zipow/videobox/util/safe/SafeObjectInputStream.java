/** Stand-in for the Zoom SDK class com.zipow.videobox.util.safe.SafeObjectInputStream (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util.safe;

public class SafeObjectInputStream {
    public SafeObjectInputStream() {
    }
    public SafeObjectInputStream(java.io.ByteArrayInputStream p0) {
    }
}
