/*
 * Mirrors the loading flag of each AppConfigs.ViewState onto the map list fragment's
 * SwipeRefreshLayout, turning the refresh spinner on while loading and off otherwise.
 */
package app.guide.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.guide.MapListFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoadingIndicatorConsumer implements Consumer {

    public final MapListFragment fragment;

    public LoadingIndicatorConsumer(MapListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void accept(Object o) {
        final MapListFragment fragment = this.fragment;
        final AppConfigs.ViewState viewState = (AppConfigs.ViewState) o;

        final SwipeRefreshLayout swipeRefreshLayout = fragment
                .mSwipeRefreshLayout;

        // setRefreshing(true) is called only when the layout is not already refreshing, so a
        // repeated loading state leaves the current spinner alone and does nothing.
        if (viewState.loading() &&
                !swipeRefreshLayout.isRefreshing()) {

            swipeRefreshLayout.setRefreshing(true);

        } else if (!viewState.loading()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
