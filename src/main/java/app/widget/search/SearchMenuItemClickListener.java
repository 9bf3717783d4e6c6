/*
 * Opens the search view from a menu click, keeping the stored menu item hidden while
 * openSearchView runs and visible again once it returns.
 */
package app.widget.search;

import android.view.MenuItem;

import com.brivivel.android.app.widget.search.SearchView;

public final class SearchMenuItemClickListener
implements MenuItem.OnMenuItemClickListener {

    public final SearchView searchView;
    public final MenuItem menuItem;

    public SearchMenuItemClickListener(SearchView searchView,
                                       MenuItem menuItem) {
        this.searchView = searchView;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.menuItem.setVisible(false);
        this.searchView.openSearchView();
        this.menuItem.setVisible(true);
        // Returning true marks the click as consumed, so no further menu handling runs.
        return true;
    }
}
