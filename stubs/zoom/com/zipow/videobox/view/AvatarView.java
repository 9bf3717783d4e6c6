/** Stand-in for the Zoom SDK class com.zipow.videobox.view.AvatarView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class AvatarView extends android.widget.ImageView {
    public AvatarView(android.content.Context context) {
        super(context);
    }
    public AvatarView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void f(com.zipow.videobox.view.AvatarView.a p0) { }
    public void f(java.lang.Object p0) { }
    public void setBorderSize(int p0) { }
    public void setBorderColor(int p0) { }
    public static class a {
        public java.lang.String a;
        public java.lang.Object b;
        public java.lang.Object c;
        public java.lang.Object d;
    }
}
