/** Stand-in for the Zoom SDK class com.zipow.videobox.view.SimpleAnimCloseView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class SimpleAnimCloseView extends android.view.View {
    public int f;
    public int l;
    public java.lang.Object mFixedWidth;
    public SimpleAnimCloseView(android.content.Context context) {
        super(context);
    }
    public SimpleAnimCloseView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public static class a {
        public a() {
        }
        public a(com.zipow.videobox.view.SimpleAnimCloseView p0) {
        }
    }
}
