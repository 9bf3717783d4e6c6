/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.PhonePBXVoiceMailListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

import app.sip.pbx.CallHistoryMenuItem;
import app.sip.pbx.CallLogAdapter;
import app.sip.ui.SipCallRecord;

/** The phone screen's voicemail list: its adapter, the checked voicemails and the open menu. */
public class PhonePBXVoiceMailListView extends us.zoom.androidlib.widget.PullDownRefreshListView implements CallLogAdapter.SelectionListener {
    public android.view.View d0;
    /** The adapter of the voicemails. */
    public CallLogAdapter<SipCallRecord> m0;
    /** The loading footer. */
    public android.view.View o0;
    /** The ids of the checked voicemails. */
    public final java.util.List<String> r0 = new java.util.ArrayList<>();
    /** The voicemail menu that is open. */
    public android.app.Dialog s0;
    public com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI.a t0 = new com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI.b_2();
    /** The last menu action chosen on a voicemail. */
    public CallHistoryMenuItem lastAction;
    public PhonePBXVoiceMailListView(android.content.Context context) {
        super(context);
        o0 = new android.view.View(context);
        o0.setVisibility(GONE);
        m0 = new app.sip.pbx.VoiceMailAdapter(context, this);
        setAdapter(m0);
    }
    public PhonePBXVoiceMailListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        o0 = new android.view.View(context);
        o0.setVisibility(GONE);
        m0 = new app.sip.pbx.VoiceMailAdapter(context, this);
        setAdapter(m0);
    }
    public void setParentFragment(java.lang.Object p0) { }
    public void setPullDownRefreshEnabled(boolean p0) { }
    /** Loads the voicemails again: shows what the adapter holds. */
    public void i() {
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
    public void o() { if (m0 != null) { m0.notifyDataSetChanged(); } }
    /** Deletes the checked voicemails. */
    public void deleteSelected() {
        if (m0 != null) {
            java.util.Iterator<SipCallRecord> it = m0.items.iterator();
            while (it.hasNext()) {
                if (m0.selectedIds.contains(it.next().id)) {
                    it.remove();
                }
            }
            m0.selectedIds.clear();
            m0.notifyDataSetChanged();
        }
        r0.clear();
    }
    /** Runs a menu action on a voicemail: 1 deletes it, 2 checks it; the action is kept in lastAction. */
    public void l(CallHistoryMenuItem action, String number, String name, String id) {
        lastAction = action;
        if (m0 == null) {
            return;
        }
        if (action.action == 1) {
            java.util.Iterator<SipCallRecord> it = m0.items.iterator();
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
            if (!r0.contains(id)) {
                r0.add(id);
            }
        } else {
            r0.remove(id);
        }
    }
}
