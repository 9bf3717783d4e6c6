/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMContentFilesListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class MMContentFilesListView extends android.widget.ListView {
    public boolean loading;
    public int mode;
    public java.lang.String r0;
    public java.lang.String requestId;
    public MMContentFilesListView(android.content.Context context) {
        super(context);
    }
    public MMContentFilesListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void loadDefault(boolean p0, boolean p1) { }
    public void loadAlternate(boolean p0, boolean p1) { }
    public void reload() { }
    public void w(java.lang.String p0) { }
    /** Deletes the file the caller describes (a FileHolder of the app). */
    public void y(Object p0) { }
    public static class e_2 {
        public String a;
        public int getAction() { return 0; }
    }
}
