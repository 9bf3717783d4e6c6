/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.ISIPLineMgrAPI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

import java.util.HashMap;
import java.util.Map;

/**
 * The SIP line manager. Native objects are reached by handle: the manager's own (a) and one per line call item,
 * which CmmSIPLineCallItem reads back.
 */
public class ISIPLineMgrAPI {
    private static final Map<Long, CmmSIPCallItem> lineCalls = new HashMap<>();
    private static long nextHandle = 100;

    public long a;
    private final ISIPCallAPI callApi;
    private boolean registered;

    public ISIPLineMgrAPI() {
        this(null);
    }

    ISIPLineMgrAPI(ISIPCallAPI callApi) {
        this.callApi = callApi;
        this.a = callApi == null ? 0L : 1L;
    }

    static synchronized CmmSIPCallItem lineCall(long handle) {
        return lineCalls.get(handle);
    }

    public void registerLineImpl(long p0, java.lang.Object p1) { registered = true; }
    public long getLineItemByIDImpl(long p0, java.lang.Object p1) { return 0L; }

    /** The handle of the line call item of this call id, 0 when there is no such call. */
    public long getLineCallItemByIDImpl(long p0, java.lang.Object callId) {
        synchronized (ISIPLineMgrAPI.class) {
            for (Map.Entry<Long, CmmSIPCallItem> e : lineCalls.entrySet()) {
                if (e.getValue().b().equals(callId) && callApi.getCallItemByCallID((String) callId) != null) {
                    return e.getKey();
                }
            }
        }
        return 0L;
    }

    public long getMineExtensionLineImpl(long p0) { return 0L; }
    public boolean switchLineImpl(long p0, java.lang.Object p1) { return false; }

    /** Picks up the call to this number on a line: a connected call in the call API. */
    public boolean pickupImpl(long p0, java.lang.Object number) {
        if (callApi == null || "".equals(number)) {
            return false;
        }
        CmmSIPCallItem call = callApi.newCall((String) number, CmmSIPCallItem.STATE_CONNECTED);
        synchronized (ISIPLineMgrAPI.class) {
            lineCalls.put(nextHandle++, call);
        }
        return true;
    }

    public boolean unRegisterImpl(long p0) { boolean was = registered; registered = false; return was; }
    public void registerImpl(long p0) { registered = true; }
    public com.zipow.videobox.sip.server.CmmSIPUser a() { return null; }
    public long getSharedUserByIDImpl(long p0, java.lang.Object p1) { return 0L; }
}
