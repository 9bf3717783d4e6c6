/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.LogoutHandler (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class LogoutHandler {
    public static com.zipow.videobox.ptapp.LogoutHandler getInstance() { return null; }
    public void startLogout() { }
}
