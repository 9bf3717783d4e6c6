/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.sticker.CommonEmojiPanelView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm.sticker;

public class CommonEmojiPanelView extends android.widget.LinearLayout {
    public CommonEmojiPanelView(android.content.Context context) {
        super(context);
    }
    public CommonEmojiPanelView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOnCommonEmojiClickListener(java.lang.Object p0) { }
    public static interface a extends us.zoom.androidlib.util.IListener {
        default void g0(com.zipow.videobox.util.EmojiHelper.EmojiIndex p0) { }
        default void onEmojiItemSelected(app.chat.threads.emoji.EmojiItem p0) { }
    }
}
