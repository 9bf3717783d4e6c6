/** Stand-in for the Zoom SDK class com.zipow.videobox.util.MMMessageHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class MMMessageHelper {
    public static class MessageSyncer {
        private static MessageSyncer instance;
        public static synchronized com.zipow.videobox.util.MMMessageHelper.MessageSyncer getInstance() { if (instance == null) { instance = new MessageSyncer(); } return instance; }
        public void cleanUnreadMessageCount(java.lang.String p0) { }
    }
}
