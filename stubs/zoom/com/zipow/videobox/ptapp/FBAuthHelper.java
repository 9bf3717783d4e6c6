/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.FBAuthHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class FBAuthHelper {
    public java.lang.String decryptGoogleAuthCode(java.lang.Object p0) { return null; }
}
