/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.sticker.StickerInputView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm.sticker;

public class StickerInputView extends android.widget.LinearLayout {
    public com.zipow.videobox.view.mm.sticker.StickerInputView.a l0;
    /** The input mode. */
    public int q0;
    public StickerInputView(android.content.Context context) {
        super(context);
    }
    public StickerInputView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public static interface a {
    }
}
