/*
 * Turns a stream of typed queries into SearchResult objects for the global search screen. attach
 * creates the slot for the search stream and sends the app colors and the SearchEngine to the
 * view. observeQueryUpdates must come after attach, because it writes into innerSubscription. Each
 * debounced query runs through search, a newer query cancels the older one, and a failure in one
 * search is reported and then swallowed so the query stream keeps running.
 */
package com.brivivel.android.app.mvp.search;

import android.text.TextUtils;

import app.search.callbacks.SearchFailureConsumer;
import app.search.callbacks.SearchResultConsumer;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.utils.SearchEngine;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GlobalSearchPresenterImpl extends BasePresenter<GlobalSearchPresenter.View> implements GlobalSearchPresenter {
    private final SearchEngine searchEngine;

    /**
     * Holds at most one query pipeline, and setting a new one disposes the old. It stays null
     * until attach.
     */
    private SerialDisposable innerSubscription;
    private final Cursor<AppearanceSettings.Colors> appColorsCursor;

    public GlobalSearchPresenterImpl(
            Cursor<AppearanceSettings.Colors> appColorsCursor,
            SearchEngine searchEngine) {
        this.appColorsCursor = appColorsCursor;
        this.searchEngine = searchEngine;
    }

    @Override
    public void attach(View view, CompositeDisposable subscription) {
        innerSubscription = new SerialDisposable();
        subscription.add(innerSubscription);

        subscription.add(RxUtils.asObservable(appColorsCursor)
                .subscribe(view::setAppColors));

        view.onSearchEngineCreated(searchEngine);
    }

    @Override
    public void observeQueryUpdates(Observable<String> queryUpdates) {
        // With no engine the query stream is never subscribed, so the view gets no search
        // callbacks at all.
        if (searchEngine != null) {
            // A query goes on only after 200 ms with no newer query, so typing "a", "ab", "abc"
            // 100 ms apart searches only "abc". switchMap disposes the search still running when a
            // newer query arrives, so stale results never reach the view. A failed search is first
            // passed to SearchFailureConsumer and then replaced by an empty stream, which keeps
            // the outer stream alive for later queries.
            innerSubscription.set(
                queryUpdates
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .switchMap(query -> Observable.wrap(search(query))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(new SearchFailureConsumer(this))
                            .onErrorResumeNext(e -> Observable.<SearchResult>empty()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchResultConsumer(this), new SearchFailureConsumer(this))
            );
        }
    }

    public ObservableSource<SearchResult> search(String query) {
        // A null or empty query gives an empty result at once, without showing progress or
        // touching the engine.
        if (TextUtils.isEmpty(query)) {
            return new ObservableJust<>(new SearchResult(query, Collections.emptyList()));
        } else {
            withView(View::showProgress);
            // The engine gets the lowercased text, while SearchResult keeps the query as it was
            // typed.
            return searchEngine
                    .newSearch(query.toLowerCase())
                    .map(foundItems -> new SearchResult(query, foundItems));
        }
    }

    public static class SearchResult {
        public final String query;
        public final List<Object> results;

        public SearchResult(String query, List<Object> results) {
            this.query = query;
            // Null results become an empty list, so consumers never see null.
            this.results = results != null ? results : Collections.emptyList();
        }
    }
}
