/** Stand-in for the Zoom SDK class com.zipow.cmmlib.AppContext (not served by any registry): only the members this app calls. */
package com.zipow.cmmlib;

public class AppContext {
    public static final int APP_NAME_CHAT = 1;
}
