/** Stand-in for the Zoom SDK class com.zipow.videobox.util.safe.SafeObjectInputStream (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util.safe;

public class SafeObjectInputStream extends java.io.ObjectInputStream {
    public SafeObjectInputStream(java.io.InputStream p0) throws java.io.IOException {
        super(p0);
    }
}
