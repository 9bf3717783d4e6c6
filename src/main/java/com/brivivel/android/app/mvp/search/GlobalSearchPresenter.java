/*
 * Contract between the global search screen and its presenter: the screen supplies a stream of
 * query text, and the presenter replies through View callbacks for progress, empty results,
 * errors, results and the search engine.
 */
package com.brivivel.android.app.mvp.search;

import com.brivivel.android.app.mvp.ColoredAppView;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.utils.SearchEngine;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface GlobalSearchPresenter extends Presenter<GlobalSearchPresenter.View> {

    void observeQueryUpdates(Observable<String> queryUpdates);

    interface View extends ColoredAppView {
        void showProgress();
        void onSearchEmpty(String query);
        void onSearchError(Throwable e);
        void onSearchResult(List<Object> results);
        void onSearchEngineCreated(SearchEngine searchEngine);
    }
}
