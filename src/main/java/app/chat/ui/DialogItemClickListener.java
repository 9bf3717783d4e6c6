/*
 * Handles a pick from the chat item's menu dialog by looking up the chosen entry by position in
 * items. For action 0, it passes the panel's context and messageText to AndroidAppUtil.f, unless
 * StringUtil.m holds for that text; other actions do nothing.
 */
package app.chat.ui;

import android.content.DialogInterface;

import app.widget.ActionItem;
import app.widget.ItemList;
import us.zoom.androidlib.util.AndroidAppUtil;
import us.zoom.androidlib.util.StringUtil;

public class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final ItemList items;
    public final ChatItemView panel;

    public DialogItemClickListener(ChatItemView panel, ItemList items) {
        this.panel = panel;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActionItem item = (ChatItemView.MenuItem) items.items.get(which);
        ChatItemView panel = this.panel;
        if (item.getAction() == 0 && !StringUtil.m(panel.messageText)) {
            AndroidAppUtil.f(panel.getContext(), panel.messageText);
        }
    }
}
