/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.PhonePBXSharedLineRecyclerView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

/** The phone screen's shared lines list: the users' lines and their calls, refreshed every second while it shows. */
public class PhonePBXSharedLineRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public static final int Y0 = 1;
    /** Posts the refreshes. */
    public final android.os.Handler Z0 = new android.os.Handler(android.os.Looper.getMainLooper());
    /** The rows (app.sip.pbx.ItemBinder). */
    public ui.recycler.loadmore.ItemAdapter<Object> a1;
    /** The fragment the list shows in. */
    public java.lang.Object b1;
    public com.zipow.videobox.sip.server.SIPCallEventListenerUI.b_2 e1 = new com.zipow.videobox.sip.server.SIPCallEventListenerUI.b_2();
    public com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI.b_2 f1 = new com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI.b_2();
    public java.lang.Object g1;
    public com.zipow.videobox.ptapp.PTUI.IPTUIListener h1;
    /** The refresh of the list. */
    public final Runnable i1 = new Runnable() {
        @Override
        public void run() {
            if (a1 != null) {
                a1.notifyDataSetChanged();
            }
        }
    };
    /** The call last opened from the list. */
    public java.lang.String openedCallId;
    public PhonePBXSharedLineRecyclerView(android.content.Context context) {
        super(context);
    }
    public PhonePBXSharedLineRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public com.zipow.videobox.view.IMAddrBookItem h0(java.lang.Object p0) { return p0 instanceof String ? h0((String) p0) : null; }
    /** The contact with this phone number, or null. */
    public com.zipow.videobox.view.IMAddrBookItem h0(java.lang.String p0) { return p0 == null ? null : com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance.getInsatance().getBuddyByNumber(p0); }
    /** Brings the call with this id to the front; false when it is not in progress. */
    public boolean k0(java.lang.String p0) { i0(p0); return p0 != null && app.sip.ui.SipCallManager.getInstance().getCallItemById(p0) != null; }
    public void setParentFragment(java.lang.Object p0) { b1 = p0; }
    /** Refreshes the list now and every second after. */
    public void j0() {
        Z0.removeCallbacks(i1);
        i1.run();
        Z0.postDelayed(i1, 1000L);
    }
    public int getDataCount() { return a1 == null ? 0 : a1.getItemCount(); }
    /** Opens the call with this id. */
    public void i0(java.lang.String p0) { openedCallId = p0; }
    /** The list dialog that is open, and the callback the caller gave for it. */
    public android.app.AlertDialog listDialog;
    public java.lang.Object listDialogCallback;
    /** Shows the rows in a list dialog with this title. */
    public void l0(android.content.Context context, java.lang.String title, app.chat.ui.DialAdapter adapter, java.lang.Object callback) {
        listDialogCallback = callback;
        listDialog = new android.app.AlertDialog.Builder(context).setTitle(title).setAdapter(adapter, null).create();
        listDialog.show();
    }
}
