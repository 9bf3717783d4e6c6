/** Stand-in for the Zoom SDK class us.zoom.thirdparty.login.facebook.FBSessionStore (not served by any registry): only the members this app calls. */
package us.zoom.thirdparty.login.facebook;

public class FBSessionStore {
    public static us.zoom.thirdparty.login.facebook.AuthToken getSession(android.content.Context p0, java.lang.String p1) { return null; }
    public static void clear(java.lang.String p0, android.content.Context p1) { }
}
