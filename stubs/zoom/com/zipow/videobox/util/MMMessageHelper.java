/** Stand-in for the Zoom SDK class com.zipow.videobox.util.MMMessageHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class MMMessageHelper {
    public static class MessageSyncer {
        public static com.zipow.videobox.util.MMMessageHelper.MessageSyncer getInstance() { return null; }
        public void cleanUnreadMessageCount(int p0) { }
    }
}
