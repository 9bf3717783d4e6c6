/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.ReactionEmojiContextMenuHeaderView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class ReactionEmojiContextMenuHeaderView extends android.widget.LinearLayout {
    /** The container the previewed message row goes in. */
    public android.widget.LinearLayout f;
    public ReactionEmojiContextMenuHeaderView(android.content.Context context) {
        super(context);
        f = new android.widget.LinearLayout(context);
        addView(f, new android.widget.LinearLayout.LayoutParams(-1, -2));
    }
    public ReactionEmojiContextMenuHeaderView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        f = new android.widget.LinearLayout(context);
        addView(f, new android.widget.LinearLayout.LayoutParams(-1, -2));
    }
}
