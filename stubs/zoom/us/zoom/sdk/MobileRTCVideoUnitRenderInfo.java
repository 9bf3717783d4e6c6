/** Stand-in for the Zoom SDK class us.zoom.sdk.MobileRTCVideoUnitRenderInfo (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public class MobileRTCVideoUnitRenderInfo {
    /** Left, top, right and bottom edges of the unit, in percent of the view it is rendered in. */
    public int a;
    public int b;
    public int c;
    public int d;
    public java.lang.Object e;
}
