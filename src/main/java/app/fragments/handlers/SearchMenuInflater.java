/*
 * AndroidX consumer that, when handed a search view, inflates the search menu resource into the
 * stored menu; the search view itself is ignored and only acts as a trigger.
 */
package app.fragments.handlers;

import android.view.Menu;
import android.view.MenuInflater;

import androidx.core.util.Consumer;

import com.brivivel.android.app.widget.search.SearchView;
import com.brivivel.confa5qt0s.R;

public final class SearchMenuInflater implements Consumer<SearchView> {
    public final MenuInflater menuInflater;
    public final Menu menu;

    public SearchMenuInflater(MenuInflater menuInflater, Menu menu) {
        this.menuInflater = menuInflater;
        this.menu = menu;
    }

    @Override
    public final void accept(SearchView searchView) {
        menuInflater.inflate(R.menu.menu_search_new, menu);
    }
}
