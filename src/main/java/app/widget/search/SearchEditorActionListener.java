/*
 * Passes editor actions from a text field to the search view and returns true whatever the search
 * view does, so the text view treats every action as handled.
 */
package app.widget.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.brivivel.android.app.widget.search.SearchView;

public final class SearchEditorActionListener
implements TextView.OnEditorActionListener {

    public final SearchView searchView;

    public SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        this.searchView.onEditorAction(textView, actionId, event);
        return true;
    }
}
