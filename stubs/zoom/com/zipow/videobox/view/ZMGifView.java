/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ZMGifView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ZMGifView extends android.widget.ImageView {
    public ZMGifView(android.content.Context context) {
        super(context);
    }
    public ZMGifView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    /** Corner radii in pixels: top-left, top-right, bottom-right, bottom-left. */
    public int[] radius = new int[4];
    public void setRadius(int r) { setRadius(new int[]{r, r, r, r}); }
    public void setRadius(int[] r) { radius = r; invalidate(); }
}
