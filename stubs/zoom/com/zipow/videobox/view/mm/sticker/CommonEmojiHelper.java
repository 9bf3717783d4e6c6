/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.sticker.CommonEmojiHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm.sticker;

public class CommonEmojiHelper {
    public static void j() { }
    public static java.lang.String t(java.lang.String p0) { return null; }
}
