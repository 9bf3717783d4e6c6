/*
 * Sets a search view's input type so the keyboard offers no suggestions; one shared instance
 * serves every view because it keeps no state.
 */
package app.ui.callbacks;

import android.text.InputType;

import androidx.core.util.Consumer;

import com.brivivel.android.app.widget.search.SearchView;

public final class SearchInputTypeSetter implements Consumer<SearchView> {

    public static final SearchInputTypeSetter instance = new SearchInputTypeSetter();

    @Override
    public final void accept(SearchView searchView) {
        // no suggestions flag combined with the visible-password variation
        searchView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }
}
