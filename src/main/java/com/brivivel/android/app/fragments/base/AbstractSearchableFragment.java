/*
 * Wires a search view found in the layout to reactive streams: typed and submitted text goes into
 * a query stream that keeps its latest value, and open/close callbacks go into a state stream that
 * is split into closed and expanded notification flows. If the host activity implements
 * SearchStateObserver, the state stream is also handed to it as a collapsed flag. onViewCreated
 * looks up the view. The menu callbacks then use the current SearchType either to show the menu
 * item and anchor the view to it, or to hide the item and open the view standalone. Destroying the
 * view publishes a collapsed state and disposes the activity subscription.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.util.Consumer;

import app.fragments.handlers.CloseSearchClickListener;
import app.fragments.handlers.CollapsedStatePredicate;
import app.fragments.handlers.ExpandedStatePredicate;
import app.fragments.handlers.SearchMenuInflater;
import app.fragments.handlers.SearchStateNotifier;
import app.fragments.handlers.SearchStateNotifierFunction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.rx.RxNotification;
import com.brivivel.android.app.widget.search.OnSearchAppearanceListener;
import com.brivivel.android.app.widget.search.OnSearchQueryListener;
import com.brivivel.android.app.widget.search.SearchView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.processors.BehaviorProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;

public abstract class AbstractSearchableFragment<T extends SearchView> extends BaseAppFragment {

    public final static int MENU_TYPE_ORDINAL = 0;

    /**
     * A late subscriber gets the current query at once, or the empty default if there has been no
     * input yet.
     */
    private final BehaviorProcessor<String> mQuerySubject = BehaviorProcessor.createDefault("");

    /**
     * State events reach only the subscribers present when they are published; nothing is
     * replayed.
     */
    private final PublishProcessor<SearchState> mSearchStateSubject = PublishProcessor.create();

    /**
     * hide() exposes only the reading side, so callers cannot push queries into the stream.
     */
    public final Observable<String> searchObs = mQuerySubject.hide().toObservable();

    public final Flowable<RxNotification> mSearchClosedObservable =
            mSearchStateSubject.hide()
                    .filter(CollapsedStatePredicate.INSTANCE)
                    .map(SearchStateNotifierFunction.INSTANCE);

    public final Flowable<RxNotification> mSearchExpandObservable =
            mSearchStateSubject.hide()
                    .filter(ExpandedStatePredicate.INSTANCE)
                    .map(SearchStateNotifier.INSTANCE);

    /**
     * Because this defaults to STANDALONE, without setSearchType the menu item is hidden and the
     * search opens on the first menu preparation.
     */
    private SearchType type = SearchType.STANDALONE;
    private T searchView;
    /**
     * Stays null when the host activity is not a SearchStateObserver.
     */
    private Disposable activitySubsciption;

    /**
     * onPrepareOptionsMenu calls this every time the menu is prepared, for every SearchType.
     */
    public void configureSearchView(T searchView) {
        searchView.setAppearanceListener(new OnSearchAppearanceListener() {
            @Override
            public void onSearchClosed() {
                mSearchStateSubject.onNext(SearchState.COLLAPSED);
            }

            @Override
            public void onSearchOpened() {
                mSearchStateSubject.onNext(SearchState.EXPANDED);
            }
        });

        searchView.setQueryListener(new OnSearchQueryListener() {
            @Override
            public void onSearchQueryChanged(String s) {
                mQuerySubject.onNext(s);
            }

            @Override
            public void onStartSearch(String s) {
                // Submitting hides the keyboard, while typing does not; both paths push the text,
                // so submitting unchanged text emits it a second time.
                searchView.hideKeyboard();
                mQuerySubject.onNext(s);
            }
        });
    }

    public abstract int getSearchViewId();

    /**
     * Unlike withSearchView this has no null check, so it needs onViewCreated to have found the
     * view.
     */
    public CharSequence getQuery() {
        return searchView.getSearchPhrase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the two menu callbacks never run, and the search view is never configured.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        withSearchView(new SearchMenuInflater(inflater, menu));
        // Tinting comes after inflation so the search item's icon is tinted too.
        MenuTint.colorIcons(getActivity(), menu, getBaseActivity().getAppColors().foreground());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is already torn down, but publishing COLLAPSED before the dispose still lets
        // the activity and closed-flow subscribers see the search end.
        mSearchStateSubject.onNext(SearchState.COLLAPSED);

        if (activitySubsciption != null && !activitySubsciption.isDisposed()) {
            activitySubsciption.dispose();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        withSearchView(view -> {
            MenuItem item = menu.findItem(R.id.action_search);
            switch (type) {
                case STANDALONE:
                    item.setVisible(false);
                    view.setBackButtonListener(new CloseSearchClickListener(this));
                    // In standalone mode the fragment publishes EXPANDED itself, before
                    // onPrepareStandaloneSearch opens the view.
                    mSearchStateSubject.onNext(SearchState.EXPANDED);
                    onPrepareStandaloneSearch(view);
                    break;
                case MENU:
                    item.setVisible(true);
                    view.anchorToMenuItem(getActivity(), item);
                    break;
                case NONE:
                default:
                    item.setVisible(false);
            }

            // Runs after the switch, so listeners are installed even for NONE.
            AbstractSearchableFragment.this.configureSearchView(view);
        });
    }

    public void onPrepareStandaloneSearch(T searchView) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchView.openSearchView(false, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null if the layout lacks the id, which turns every withSearchView call into a no-op.
        searchView = (T) view.findViewById(getSearchViewId());
        if (getActivity() instanceof SearchStateObserver) {
            SearchStateObserver activity = (SearchStateObserver) getActivity();

            // Maps each state to true for COLLAPSED and false for EXPANDED.
            Flowable<Boolean> isCollapsed = mSearchStateSubject.onBackpressureLatest()
                    .map(state -> state == SearchState.COLLAPSED);
            activitySubsciption = activity.observeSearchStateUpdates(
                    isCollapsed.toObservable()
            );
        }
    }

    public void setSearchType(SearchType type) {
        // Only a real change invalidates the menu, which makes onPrepareOptionsMenu run again.
        // getActivity() must be non-null here.
        if (this.type != type) {
            this.type = type;
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Utility used to simplify searchView usage.
     *
     * Runs the action only when the search view is present, otherwise this action is no-op.
     */
    public void withSearchView(Consumer<? super T> action) {
        if (searchView != null) {
            action.accept(searchView);
        }
    }

    @Override
    public final boolean hideSystemToolbar() {
        return true;
    }

    public interface SearchStateObserver {

        /**
         * The fragment keeps the returned Disposable and disposes it in onDestroyView.
         */
        Disposable observeSearchStateUpdates(Observable<Boolean> isCollapsed);
    }

    public enum SearchType {
        MENU,
        STANDALONE,
        NONE
    }

    public enum SearchState {
        EXPANDED,
        COLLAPSED
    }
}
