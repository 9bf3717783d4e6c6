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
    public static class a {
        public void g0(com.zipow.videobox.util.EmojiHelper.EmojiIndex p0) { }
        public void onEmojiItemSelected(app.chat.threads.emoji.EmojiItem p0) { }
        public void dismiss() { }
        public void onMessageClicked(app.chat.threads.ThreadMessage p0) { }
        public android.app.Dialog onCreateDialog(android.os.Bundle p0) { return null; }
        public android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2) { return null; }
        public void onDetach() { }
        public void onViewCreated(android.view.View p0, android.os.Bundle p1) { }
    }
}
