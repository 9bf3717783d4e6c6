/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.ZMAsyncTask (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class ZMAsyncTask {
    public boolean isCancelled() { return false; }
}
