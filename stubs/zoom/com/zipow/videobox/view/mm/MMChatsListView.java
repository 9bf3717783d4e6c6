/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMChatsListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class MMChatsListView extends android.widget.ListView {
    public MMChatsListView(android.content.Context context) {
        super(context);
    }
    public MMChatsListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    /** An entry of a session's menu: its label and action (0: delete the session). */
    public static class SessionMenuItem {
        private final java.lang.String label;
        private final int action;
        public SessionMenuItem(java.lang.String label, int action) {
            this.label = label;
            this.action = action;
        }
        public java.lang.String getLabel() { return label; }
        public int getAction() { return action; }
    }
}
