/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMMessageTemplateItemView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class MMMessageTemplateItemView extends android.widget.LinearLayout {
    public MMMessageTemplateItemView(android.content.Context context) {
        super(context);
    }
    public MMMessageTemplateItemView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
