package app.chat.threads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipow.videobox.view.mm.MMContentSearchMessagesListView;

import app.widget.ActionItem;

/** The chat message search: the keyword, the sort order (1 recent, 2 relevant) and its label, and the results. */
public class MessageSearchView extends LinearLayout {
    public TextView sortTypeLabel;
    public int sortType = 2;
    public String keyword;
    public MMContentSearchMessagesListView searchResultsView;

    public MessageSearchView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        sortTypeLabel = new TextView(context);
        searchResultsView = new MMContentSearchMessagesListView(context);
        addView(sortTypeLabel);
        addView(searchResultsView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Runs the search again, e.g. after the sort order changed. */
    public void refreshSearch() {
        searchResultsView.search(keyword);
    }

    /** An entry of the sort menu: action 0 relevant, 1 recent. */
    public static class SortOption extends ActionItem {
        public SortOption(int action, String label) {
            super(action, label);
        }
    }
}
