/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.HardwareUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class HardwareUtil {
    public static int getCpuCoreCount() { return 0; }
    public static int getCpuFrequency(int p0, int p1) { return 0; }
}
