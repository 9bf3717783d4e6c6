/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ConfInterpretationSwitch (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ConfInterpretationSwitch extends android.widget.LinearLayout {
    public java.lang.Object d0;
    public android.view.View l;
    public ConfInterpretationSwitch(android.content.Context context) {
        super(context);
    }
    public ConfInterpretationSwitch(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void a() { }
}
