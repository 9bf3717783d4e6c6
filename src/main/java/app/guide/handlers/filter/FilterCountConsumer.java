/*
 * androidx Consumer that sets the filter count fixed at construction on whichever FilterSearchView
 * it receives.
 */
package app.guide.handlers.filter;

import androidx.core.util.Consumer;

import com.brivivel.android.app.widget.search.FilterSearchView;

public final class FilterCountConsumer implements Consumer {

    public final int count;

    public FilterCountConsumer(int count) {
        this.count = count;
    }

    @Override
    public final void accept(Object o) {
        ((FilterSearchView) o).setFiltersCount(count);
    }
}
