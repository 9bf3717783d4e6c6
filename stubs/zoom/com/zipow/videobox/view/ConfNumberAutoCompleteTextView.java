/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ConfNumberAutoCompleteTextView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ConfNumberAutoCompleteTextView extends android.widget.AutoCompleteTextView {
    /** How the number is grouped as it is typed (the format type). */
    public int l;
    public ConfNumberAutoCompleteTextView(android.content.Context context) {
        super(context);
    }
    public ConfNumberAutoCompleteTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
