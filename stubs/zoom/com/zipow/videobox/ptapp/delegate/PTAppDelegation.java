/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.delegate.PTAppDelegation (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.delegate;

public class PTAppDelegation {
    private static PTAppDelegation instance;
    public static synchronized com.zipow.videobox.ptapp.delegate.PTAppDelegation getInstance() { if (instance == null) { instance = new PTAppDelegation(); } return instance; }
    public boolean isWebSignedOn() { return false; }
}
