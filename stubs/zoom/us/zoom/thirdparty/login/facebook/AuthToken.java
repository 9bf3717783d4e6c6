/** Stand-in for the Zoom SDK class us.zoom.thirdparty.login.facebook.AuthToken (not served by any registry): only the members this app calls. */
package us.zoom.thirdparty.login.facebook;

public class AuthToken {
    public boolean isSessionValid() { return false; }
    public boolean shouldExtendAccessToken() { return false; }
    public boolean extendAccessToken(android.content.Context p0, java.lang.Object p1) { return false; }
}
