/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.ParamsList (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class ParamsList {
    public void putString(java.lang.String p0, java.lang.String p1) { }
}
