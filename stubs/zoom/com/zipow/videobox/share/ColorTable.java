/** Stand-in for the Zoom SDK class com.zipow.videobox.share.ColorTable (not served by any registry): only the members this app calls. */
package com.zipow.videobox.share;

public class ColorTable extends android.view.View {
    public ColorTable(android.content.Context context) {
        super(context);
    }
    public ColorTable(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOnColorChangedListener(com.zipow.videobox.share.IColorChangedListener p0) { }
}
