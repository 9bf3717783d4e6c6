/*
 * Adds search to a feature fragment through two subscriptions on the inherited searchObs stream.
 * One is set up when the view is created and reports settled queries for analytics. The other is
 * rebuilt on every updateView; it searches the current feature and passes the results to
 * FeatureListBinder. Subclasses implement bindList, which receives a list of items with its
 * feature.
 */
package com.brivivel.android.app.fragments.base;

import app.fragments.handlers.FeatureListBinder;
import app.fragments.handlers.FeatureSearchErrorLogger;
import app.fragments.handlers.FeatureSearchFunction;
import app.fragments.handlers.FeatureSearchReporter;
import app.fragments.handlers.NonEmptyQueryPredicate;
import app.fragments.handlers.SearchListenErrorLogger;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * provide search functionality over feature items
 */
public abstract class SearchableFeatureFragment<Z extends SearchableItem & HasPriority, T extends Feature & HasItems<Z>>
        extends AbstractFeatureFragment<T>
{

    public static final int NO_SEARCH_FLAG = 0x0;

    /**
     * Holds only the subscription for the latest feature, so updateView can cancel it before
     * creating the next one. It is null until the first updateView.
     */
    private Disposable searchQuerySubscription;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: typing a, ab and abc with under two seconds between keystrokes, then pausing,
        // reports only abc. Settling on abc again right after reports nothing.
        KeenHelper kh = getBaseActivity().getKeenHelper();
        // Waits two seconds and keeps only non-empty queries that differ from the last one before
        // reporting searches for analytics, and stops when the view is destroyed.
        unsubscribeOnDestroyView(searchObs
                .debounce(2L, TimeUnit.SECONDS)
                .filter(NonEmptyQueryPredicate.INSTANCE)
                .distinctUntilChanged()
                .subscribe(
                        new FeatureSearchReporter(SearchableFeatureFragment.this, kh),
                        SearchListenErrorLogger.INSTANCE
                )
        );
    }

    @Override
    public void updateView(T feature, AppStageConfig stageConfig) {
        // Cancel subscription for last feature
        if (searchQuerySubscription != null) {
            searchQuerySubscription.dispose();
        }

        // flatMap runs a search for every distinct query with no concurrency limit. Because
        // delayErrors is false, the first failing search ends the whole subscription through
        // FeatureSearchErrorLogger.
        searchQuerySubscription = this.searchObs
                .distinctUntilChanged()
                .flatMap(new FeatureSearchFunction(SearchableFeatureFragment.this, feature),
                        false, Integer.MAX_VALUE)
                .subscribe(
                        new FeatureListBinder(SearchableFeatureFragment.this, feature),
                        FeatureSearchErrorLogger.INSTANCE);

        unsubscribeOnDestroyView(searchQuerySubscription);
    }

    public abstract void bindList(List<Z> data, T feature);
}
