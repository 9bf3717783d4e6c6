/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMThreadsRecyclerView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class MMThreadsRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public static final int J0 = 1;
    public static final int K0 = 2;
    public static final int M0 = 3;
    public static final int N0 = 4;
    public static final int P0 = 5;
    public static final int Q0 = 6;
    public java.lang.Object f1;
    public java.util.List l1;
    public MMThreadsRecyclerView(android.content.Context context) {
        super(context);
    }
    public MMThreadsRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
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
