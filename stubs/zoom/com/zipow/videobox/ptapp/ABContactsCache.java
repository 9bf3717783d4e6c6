/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ABContactsCache (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ABContactsCache {
    public static class Contact {
        public java.lang.String displayName;
        public java.lang.String normalizedNumber;
        public java.lang.String sortKey;
    }
}
