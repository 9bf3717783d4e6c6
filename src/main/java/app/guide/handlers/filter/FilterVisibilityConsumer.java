/*
 * androidx Consumer that shows or hides the filter control of any FilterSearchView it receives,
 * according to the visible flag fixed at construction.
 */
package app.guide.handlers.filter;

import androidx.core.util.Consumer;

import com.brivivel.android.app.widget.search.FilterSearchView;

public final class FilterVisibilityConsumer implements Consumer {

    public final boolean visible;

    public FilterVisibilityConsumer(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void accept(Object o) {
        ((FilterSearchView) o).setFilterVisible(visible);
    }
}
