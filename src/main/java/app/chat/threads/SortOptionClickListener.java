/*
 * Applies a sort order chosen from a dialog list to a MessageSearchView. It maps the picked option
 * to a sort type and updates the label. It re-runs the search only when the type actually changes.
 */
package app.chat.threads;

import android.content.DialogInterface;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.ZMIMUtils;

import app.widget.ActionItem;
import app.widget.ItemList;

public class SortOptionClickListener implements DialogInterface.OnClickListener {
    public final MessageSearchView searchView;
    public final ItemList items;

    public SortOptionClickListener(MessageSearchView messageSearchView, ItemList itemList) {
        this.searchView = messageSearchView;
        this.items = itemList;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        ActionItem option = (MessageSearchView.SortOption) this.items.items.get(which);
        MessageSearchView messageSearchView = this.searchView;
        int action = option.getAction();
        // Action 0 gives type 2 with the relevant label, and action 1 keeps type 1 with the recent
        // label. Any other action gives type 2 without touching the label.
        int sortType = 1;
        if (action == 0) {
            messageSearchView.sortTypeLabel.setText(R.string.zm_lbl_search_sort_by_relevant_119637);
            sortType = 2;
        } else if (action == 1) {
            messageSearchView.sortTypeLabel.setText(R.string.zm_lbl_search_sort_by_recent_119637);
        } else {
            sortType = 2;
        }
        // Picking the type already in use changes nothing. Otherwise the new type is passed to the
        // results view, saved through ZMIMUtils, and the search is refreshed.
        if (sortType != messageSearchView.sortType) {
            messageSearchView.sortType = sortType;
            messageSearchView.searchResultsView.setSortType(sortType);
            ZMIMUtils.setSearchMessageSortType(sortType);
            messageSearchView.refreshSearch();
        }
    }
}
