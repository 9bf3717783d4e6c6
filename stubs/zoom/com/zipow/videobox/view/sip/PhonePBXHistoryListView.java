/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.PhonePBXHistoryListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

import app.sip.pbx.CallHistoryMenuItem;
import app.sip.pbx.CallLogAdapter;
import app.sip.pbx.PhonePBXCallItem;
import app.sip.ui.CallHistoryItem;

/** The phone screen's call history list: its adapter, the checked entries and the open menu. */
public class PhonePBXHistoryListView extends us.zoom.androidlib.widget.PullDownRefreshListView implements CallLogAdapter.SelectionListener {
    /** The adapter of the history entries. */
    public CallLogAdapter<CallHistoryItem> m0;
    /** The fragment the list shows in. */
    public androidx.fragment.app.Fragment n0;
    /** The loading footer. */
    public android.view.View o0;
    /** The list is to load again when it shows. */
    public boolean r0;
    /** The ids of the checked entries. */
    public final java.util.List<String> s0 = new java.util.ArrayList<>();
    /** The entry menu that is open. */
    public android.app.Dialog t0;
    public com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI.a u0 = new com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI.b_2();
    public com.zipow.videobox.ptapp.PTUI.IPTUIListener v0;
    /** The last menu action chosen on an entry. */
    public CallHistoryMenuItem lastAction;
    public PhonePBXHistoryListView(android.content.Context context) {
        super(context);
        o0 = new android.view.View(context);
        o0.setVisibility(GONE);
        m0 = new app.sip.pbx.CallHistoryAdapter2(context, this);
        setAdapter(m0);
    }
    public PhonePBXHistoryListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        o0 = new android.view.View(context);
        o0.setVisibility(GONE);
        m0 = new app.sip.pbx.CallHistoryAdapter2(context, this);
        setAdapter(m0);
    }
    private java.lang.Object heldParentFragment;
    public void setParentFragment(java.lang.Object p0) {
        heldParentFragment = p0;
        if (p0 instanceof androidx.fragment.app.Fragment) {
            n0 = (androidx.fragment.app.Fragment) p0;
        }
    }
    public java.lang.Object setOnAccessibilityControl(java.lang.Object p0) { return null; }
    public void setPullDownRefreshEnabled(boolean p0) { }
    /** Closes the open entry menu. */
    public void i() {
        if (t0 != null && t0.isShowing()) {
            t0.dismiss();
        }
        t0 = null;
    }
    /** Loads the entries again: shows what the adapter holds. */
    public void k() {
        if (m0 != null) {
            if (getAdapter() != m0) {
                setAdapter(m0);
            }
            m0.notifyDataSetChanged();
        }
    }
    public int getDataCount() { return m0 == null ? 0 : m0.getCount(); }
    public void setDeleteMode(boolean p0) {
        if (m0 != null) {
            m0.selectionMode = p0;
            if (!p0) {
                m0.selectedIds.clear();
            }
            m0.notifyDataSetChanged();
        }
    }
    public void g() { i(); }
    public void q() { if (m0 != null) { m0.notifyDataSetChanged(); } }
    public CallLogAdapter<CallHistoryItem> getDataAdapter() { return m0; }
    public java.lang.Object getParentFragment() { return heldParentFragment; }
    /** The details panel's view of a history entry. */
    public static PhonePBXCallItem j(CallHistoryItem item) {
        PhonePBXCallItem callItem = new PhonePBXCallItem();
        callItem.id = item.id;
        callItem.displayName = item.getDisplayName();
        callItem.displayNumber = item.getDisplayNumber();
        callItem.number = item.getDisplayNumber();
        callItem.createTime = item.timeSeconds;
        callItem.isRecording = true;
        callItem.isInbound = item.incoming;
        callItem.isRestricted = item.numberHidden;
        callItem.recording = item.recordingInfo != null ? item.recordingInfo : new app.sip.ui.SipRecordingInfo();
        return callItem;
    }
    /** Deletes the checked entries. */
    public void deleteSelected() {
        if (m0 != null) {
            java.util.Iterator<CallHistoryItem> it = m0.items.iterator();
            while (it.hasNext()) {
                if (m0.selectedIds.contains(it.next().id)) {
                    it.remove();
                }
            }
            m0.selectedIds.clear();
            m0.notifyDataSetChanged();
        }
        s0.clear();
    }
    /** Runs a menu action on an entry: 1 deletes it, 2 checks it; the action is kept in lastAction. */
    public void l(CallHistoryMenuItem action, String number, String name, String id) {
        lastAction = action;
        if (m0 == null) {
            return;
        }
        if (action.action == 1) {
            java.util.Iterator<CallHistoryItem> it = m0.items.iterator();
            while (it.hasNext()) {
                if (id != null && id.equals(it.next().id)) {
                    it.remove();
                }
            }
            m0.notifyDataSetChanged();
        } else if (action.action == 2) {
            m0.selectionMode = true;
            m0.selectedIds.add(id);
            onItemChecked(id, true);
            m0.notifyDataSetChanged();
        }
    }
    @Override
    public void onItemChecked(String id, boolean checked) {
        if (checked) {
            if (!s0.contains(id)) {
                s0.add(id);
            }
        } else {
            s0.remove(id);
        }
    }
}
