/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.delegate.PTAppDelegation (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.delegate;

public class PTAppDelegation {
    public static com.zipow.videobox.ptapp.delegate.PTAppDelegation getInstance() { return null; }
    public boolean isWebSignedOn() { return false; }
}
