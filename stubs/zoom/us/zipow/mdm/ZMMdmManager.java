/** Stand-in for the Zoom SDK class us.zipow.mdm.ZMMdmManager (not served by any registry): only the members this app calls. */
package us.zipow.mdm;

public class ZMMdmManager {
    public static us.zipow.mdm.ZMMdmManager getInstance() { return null; }
    public void registerRestrictionChangesReceiver(java.lang.Object p0) { }
}
