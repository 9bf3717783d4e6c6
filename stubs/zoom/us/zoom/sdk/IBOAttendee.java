/** Stand-in for the Zoom SDK class us.zoom.sdk.IBOAttendee (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public interface IBOAttendee {
    boolean leaveBo();
    boolean joinBo();
    default boolean a() { return leaveBo(); }
    default boolean b() { return joinBo(); }
}
