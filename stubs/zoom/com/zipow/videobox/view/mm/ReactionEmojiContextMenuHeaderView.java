/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.ReactionEmojiContextMenuHeaderView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class ReactionEmojiContextMenuHeaderView extends android.widget.LinearLayout {
    public java.lang.Object f;
    public ReactionEmojiContextMenuHeaderView(android.content.Context context) {
        super(context);
    }
    public ReactionEmojiContextMenuHeaderView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
