/** Stand-in for the Zoom SDK class us.zipow.mdm.ZMMdmManager (not served by any registry): only the members this app calls. */
package us.zipow.mdm;

public class ZMMdmManager {
    private static ZMMdmManager instance;
    public static synchronized us.zipow.mdm.ZMMdmManager getInstance() { if (instance == null) { instance = new ZMMdmManager(); } return instance; }
    public void registerRestrictionChangesReceiver(java.lang.Object p0) { }
}
