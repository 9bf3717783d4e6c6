/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ConfChatItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ConfChatItem {
    public long a;
    public java.lang.Object b;
    public java.lang.Object c;
    public java.lang.String h;
    public int i;
    public int j;
    public ConfChatItem() {
    }
    public ConfChatItem(com.zipow.videobox.confapp.ConfChatMessage p0) {
    }
}
