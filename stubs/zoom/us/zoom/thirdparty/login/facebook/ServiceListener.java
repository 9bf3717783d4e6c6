/** Stand-in for the Zoom SDK class us.zoom.thirdparty.login.facebook.ServiceListener (not served by any registry): only the members this app calls. */
package us.zoom.thirdparty.login.facebook;

public interface ServiceListener extends us.zoom.androidlib.util.IListener {
}
