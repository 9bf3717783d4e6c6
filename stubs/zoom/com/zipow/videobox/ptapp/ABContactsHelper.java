/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ABContactsHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ABContactsHelper {
    public java.lang.String getVerifiedPhoneNumber() { return null; }
    public static void setAddrBookEnabledDone(boolean p0) { }
}
