/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.ReactionEmojiSampleView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class ReactionEmojiSampleView extends android.widget.LinearLayout {
    public ReactionEmojiSampleView(android.content.Context context) {
        super(context);
    }
    public ReactionEmojiSampleView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOnReactionEmojiSampleListener(java.lang.Object p0) { }
    public void setWindowOffset(int p0) { }
    /** The message whose reactions are offered. */
    public java.lang.Object message;
    public void a(java.lang.Object p0) { this.message = p0; }
    public static interface a extends us.zoom.androidlib.util.IListener {
        default void a(android.view.View p0, int p1, java.lang.CharSequence p2, java.lang.Object p3) { }
        default void g0(com.zipow.videobox.util.EmojiHelper.EmojiIndex p0) { }
        /** "More emoji" was chosen for the message. */
        default void b(java.lang.Object p0) { }
        public static class MessageItem {
            public java.lang.Object messageType;
            public static java.lang.Object createItemView(android.content.Context p0, java.lang.Object p1) { return null; }
        }
    }
}
