/*
 * Holds the history entry, its number and its id from the moment its menu opens. On a click it
 * looks up the menu item at the clicked index and passes it, with those values, to the list view's
 * l.
 */
package app.sip.pbx;

import android.content.DialogInterface;

import app.sip.ui.CallHistoryItem;
import app.widget.ItemList;

import com.zipow.videobox.view.sip.PhonePBXHistoryListView;

/**
 * Maps the tapped row of a history entry's menu to its menu item and hands it to the list view.
 */
public class HistoryMenuClickListener implements DialogInterface.OnClickListener {
    public final PhonePBXHistoryListView listView;
    public final ItemList<CallHistoryMenuItem> menuAdapter;
    public final CallHistoryItem item;
    public final String number;
    public final String itemId;
    public final int position;

    public HistoryMenuClickListener(PhonePBXHistoryListView listView, ItemList<CallHistoryMenuItem> menuAdapter,
                                    CallHistoryItem item, String number, String itemId, int position) {
        this.listView = listView;
        this.menuAdapter = menuAdapter;
        this.item = item;
        this.number = number;
        this.itemId = itemId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog's which is used directly as the index into menuAdapter.items, so the dialog
        // must show the items in that list's order, one row per item.
        CallHistoryMenuItem menuItem = menuAdapter.items.get(which);
        // The display name comes from the entry at click time rather than when the listener was
        // built, so it uses the entry's name fields as they stand then.
        listView.l(menuItem, number, item.getDisplayName(), itemId);
    }
}
