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
    /** The list's adapter: one row per session id. */
    public SessionsAdapter l = new SessionsAdapter();
    /** Adds the session's row to the adapter. */
    public void b(SessionsAdapter adapter, com.zipow.videobox.ptapp.mm.ZoomChatSession session, com.zipow.videobox.ptapp.mm.ZoomMessenger messenger) {
        adapter.sessionIds.add(session.getSessionId());
    }
    /** Whether the list is shown (changes need a redraw). */
    public boolean d() { return isShown(); }
    public static class SessionsAdapter extends android.widget.BaseAdapter {
        public final java.util.List<java.lang.String> sessionIds = new java.util.ArrayList<>();
        /** Removes the session's row. */
        public void f(java.lang.String sessionId) { sessionIds.remove(sessionId); }
        @Override public int getCount() { return sessionIds.size(); }
        @Override public java.lang.Object getItem(int position) { return sessionIds.get(position); }
        @Override public long getItemId(int position) { return position; }
        @Override public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
            android.widget.TextView view = convertView instanceof android.widget.TextView ? (android.widget.TextView) convertView : new android.widget.TextView(parent.getContext());
            view.setText(sessionIds.get(position));
            return view;
        }
    }
}
