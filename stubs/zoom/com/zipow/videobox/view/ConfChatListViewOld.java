/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ConfChatListViewOld (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ConfChatListViewOld extends android.widget.ListView {
    public com.zipow.videobox.view.ConfChatListViewOld.ChatAdapter f;
    public ConfChatListViewOld(android.content.Context context) {
        super(context);
    }
    public ConfChatListViewOld(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void b(boolean p0) { }
    /** The list's chat items, one row each. */
    public static class ChatAdapter extends android.widget.BaseAdapter {
        private final java.util.List<ConfChatItem> items = new java.util.ArrayList<>();

        public void a(ConfChatItem item) {
            items.add(item);
        }

        public void clear() {
            items.clear();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ConfChatItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
            android.widget.TextView view = convertView instanceof android.widget.TextView
                    ? (android.widget.TextView) convertView : new android.widget.TextView(parent.getContext());
            view.setText(items.get(position).h);
            return view;
        }
    }
}
