/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMThreadsRecyclerView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

/** The list of a chat session's threads. */
public class MMThreadsRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /** The list's layout manager. */
    public androidx.recyclerview.widget.LinearLayoutManager J0;
    /** The session the threads belong to. */
    public java.lang.String K0;
    /** The list's adapter. */
    public MMThreadsAdapter M0;
    /** The loaded thread pages. */
    public MMThreadsData N0 = new MMThreadsData();
    /** Whether older threads may still be loaded. */
    public boolean P0;
    /** The request being loaded, or null. */
    public java.lang.Object Q0;
    /** Whether the last page said more are to come. */
    public boolean f1;
    public java.util.List l1 = new java.util.ArrayList();
    public MMThreadsRecyclerView(android.content.Context context) {
        super(context);
        init(context);
    }
    public MMThreadsRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(android.content.Context context) {
        J0 = new androidx.recyclerview.widget.LinearLayoutManager(context);
        M0 = new MMThreadsAdapter();
        setLayoutManager(J0);
        setAdapter(M0);
    }
    public void Y0(com.zipow.videobox.ptapp.PTAppProtos.ThreadDataResult p0, boolean p1) { }
    public void N0(boolean p0) { }
    public void F0(int p0) { }
    public boolean D0(int p0) { return false; }
    public void T0() { }
    /** Hears the thread list: a retry tapped (L), a row bound to its message (q). */
    public static class d {
        public void L() { }
        public void q(app.chat.threads.ChatMessageItem item) { }
    }
}
