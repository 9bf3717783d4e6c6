/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.LogoutHandler (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class LogoutHandler {
    private static LogoutHandler instance;
    public static synchronized com.zipow.videobox.ptapp.LogoutHandler getInstance() { if (instance == null) { instance = new LogoutHandler(); } return instance; }
    public void startLogout() { }
}
