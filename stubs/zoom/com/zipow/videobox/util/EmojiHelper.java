/** Stand-in for the Zoom SDK class com.zipow.videobox.util.EmojiHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class EmojiHelper {
    public static class EmojiIndex {
    }
}
