/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMCommentsRecyclerView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

/** The list of one thread's comments. */
public class MMCommentsRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /** The session of the thread. */
    public java.lang.String J0;
    /** The request being loaded, or null. */
    public java.lang.Object M0;
    /** The list's adapter. */
    public MMThreadsAdapter O0 = new MMThreadsAdapter();
    /** The loaded comment pages. */
    public MMThreadsData S0 = new MMThreadsData();
    /** The thread's id and server time. */
    public java.lang.String X0;
    public long Y0;
    /** The thread's root message. */
    public ThreadItem b1;
    /** 1 when the list was opened from an unread thread. */
    public int d1;
    /** Whether the last page said more are to come. */
    public boolean e1;
    public java.util.List k1 = new java.util.ArrayList();
    public MMCommentsRecyclerView(android.content.Context context) {
        super(context);
        setAdapter(O0);
    }
    public MMCommentsRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setAdapter(O0);
    }
    public void Q0(com.zipow.videobox.ptapp.PTAppProtos.CommentDataResult p0, boolean p1) { }
    public void J0(boolean p0) { }
    /** The root message of a thread: its id. */
    public static class ThreadItem {
        public java.lang.String i;
    }
}
