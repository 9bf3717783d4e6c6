/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ToolbarButton (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ToolbarButton extends android.widget.LinearLayout {
    public android.widget.ImageView l;
    public ToolbarButton(android.content.Context context) {
        super(context);
    }
    public ToolbarButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setTextStyle(int p0) { }
    public void setIconBackgroundResource(int p0) { }
    public void setIconScaleType(android.widget.ImageView.ScaleType p0) { }
}
