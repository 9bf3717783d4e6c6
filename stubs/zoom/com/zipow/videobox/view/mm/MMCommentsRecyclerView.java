/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMCommentsRecyclerView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class MMCommentsRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public static final int J0 = 1;
    public static final int M0 = 2;
    public static final int O0 = 3;
    public static final int S0 = 4;
    public static final int X0 = 5;
    public static final int Y0 = 6;
    public java.lang.Object b1;
    public int d1;
    public java.lang.Object e1;
    public java.util.List k1;
    public MMCommentsRecyclerView(android.content.Context context) {
        super(context);
    }
    public MMCommentsRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void Q0(com.zipow.videobox.ptapp.PTAppProtos.CommentDataResult p0, boolean p1) { }
    public void J0(boolean p0) { }
}
