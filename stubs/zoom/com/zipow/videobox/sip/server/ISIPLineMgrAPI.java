/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.ISIPLineMgrAPI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class ISIPLineMgrAPI {
    public long a;
    public void registerLineImpl(long p0, java.lang.Object p1) { }
    public long getLineItemByIDImpl(long p0, java.lang.Object p1) { return 0L; }
    public long getLineCallItemByIDImpl(long p0, java.lang.Object p1) { return 0L; }
    public long getMineExtensionLineImpl(long p0) { return 0L; }
    public boolean switchLineImpl(long p0, java.lang.Object p1) { return false; }
    public boolean pickupImpl(long p0, java.lang.Object p1) { return false; }
    public boolean unRegisterImpl(long p0) { return false; }
    public void registerImpl(long p0) { }
    public com.zipow.videobox.sip.server.CmmSIPUser a() { return null; }
    public long getSharedUserByIDImpl(long p0, java.lang.Object p1) { return 0L; }
}
