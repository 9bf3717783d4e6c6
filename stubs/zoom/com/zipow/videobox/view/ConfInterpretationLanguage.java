/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ConfInterpretationLanguage (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ConfInterpretationLanguage extends android.widget.LinearLayout {
    public ConfInterpretationLanguage(android.content.Context context) {
        super(context);
    }
    public ConfInterpretationLanguage(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
