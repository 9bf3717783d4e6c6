/*
 * Fills a guide item's rating panel from two sources: the user's own rating briefcase, read
 * through BriefcaseHelper, and the item's rating from RpcApi. Hub settings decide whether the
 * average is shown and whether reviews are allowed, each looked up per feature, then per feature
 * type, then by a default. bind hides the panel, chains the two loads, delivers the results on the
 * main thread and returns a CompositeDisposable holding the subscriptions. handleLoginRequired
 * adds its login-flow subscription to whichever container it is given.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.actions.Optional;

import java.util.Map;

import javax.inject.Inject;

import app.widget.rating.LoginActionRatingConsumer;
import app.widget.rating.LoginFlowErrorConsumer;
import app.widget.rating.OptionalPairFunction;
import app.widget.rating.RatingButtonTextConsumer;
import app.widget.rating.RatingFetchErrorConsumer;
import app.widget.rating.RatingFetchErrorFunction;
import app.widget.rating.RatingFetchErrorReporter;
import app.widget.rating.RatingListToOptionalFunction;
import app.widget.rating.RatingPanelBindConsumer;
import app.widget.rating.RatingWriteClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The rating panel of a guide item: the average of all ratings (where the hub shows averages)
 * or the user's own, the number of ratings, and the way to rate or review, which asks for a
 * profile first.
 */
public class RatingPanelController {

    /** The views of the panel. */
    public static class RatingViewHolder {
        public final RatingBar mRatingBar;
        public final TextView mRatingCountTextView;
        public final TextView mYourRatingTextView;
        public final View vRateNow;

        /**
         * bind sets click listeners on the rate-now view and the your-rating text, so the layout
         * must contain both ids.
         */
        public RatingViewHolder(View root) {
            mRatingBar = root.findViewById(R.id.rating_panel_bar);
            mRatingCountTextView = root.findViewById(R.id.rating_panel_count);
            mYourRatingTextView = root.findViewById(R.id.rating_panel_your_rating);
            vRateNow = root.findViewById(R.id.rating_panel_rate_now);
        }
    }

    private final RpcApi api;
    private final BriefcaseHelper briefcaseHelper;
    private final FlowUtils flowUtils;
    private final AppSettingsProvider settingsProvider;

    @Inject
    public RatingPanelController(RpcApi api, BriefcaseHelper briefcaseHelper, FlowUtils flowUtils,
                                 AppSettingsProvider settingsProvider) {
        this.api = api;
        this.briefcaseHelper = briefcaseHelper;
        this.flowUtils = flowUtils;
        this.settingsProvider = settingsProvider;
    }

    /** The setting of the feature, else of its type, else the given default. */
    static boolean featureSetting(Map<String, Boolean> byFeature, Map<String, Boolean> byType,
                                  String featureId, String featureType, boolean defaultValue) {
        // The entry is checked for null before it is returned, because unboxing a null Boolean
        // would throw. A null map, or a missing or null entry, falls through to the next level.
        // Example: byFeature {f1: false} and byType {session: true} give false for f1, true for a
        // session feature f2, and the default when neither map knows the id or type.
        if (byFeature != null && byFeature.get(featureId) != null) {
            return byFeature.get(featureId);
        }
        if (byType != null && byType.get(featureType) != null) {
            return byType.get(featureType);
        }
        return defaultValue;
    }

    /**
     * Fills the panel for the item and makes it open the rating screen; the panel shows once the
     * ratings are in. Disposing stops the loads.
     */
    public Disposable bind(View layout, String targetId, String targetType, String featureId,
                           String featureType, BaseAppActivity activity) {
        final Context context = layout.getContext();
        final RatingViewHolder holder = new RatingViewHolder(layout);
        final HubSettings settings = settingsProvider.getHubSettings();
        // With no hub settings at all, the average is shown and reviews are off. With settings,
        // the defaults passed here (true for averages, false for reviews) apply only when neither
        // map has an entry.
        final boolean showAverage = settings == null
                || featureSetting(settings.showAverage, settings.showAverageDefaults, featureId, featureType, true);
        final boolean allowReviews = settings != null
                && featureSetting(settings.allowReview, settings.allowReviewDefaults, featureId, featureType, false);
        final CompositeDisposable disposables = new CompositeDisposable();
        // The panel is hidden first; the layout is handed to the consumers below, which receive
        // the loaded values.
        layout.setVisibility(View.GONE);

        // The fromCallable Single is cold, so each of the two subscriptions below reads the
        // briefcases again. An error here becomes a value through RatingFetchErrorFunction instead
        // of failing the chain.
        final Single<Optional<RatingBriefcase>> own = Single.fromCallable(briefcaseHelper::getNorlarix)
                .flatMap(list -> ownRating(targetId, list))
                .onErrorReturn(new RatingFetchErrorFunction(targetId, targetType));
        // A failed API call becomes an empty Optional, so the combined chain still emits with the
        // user's own rating.
        final Single<Optional<Rating>> all = api.rating(targetId)
                .map(Optional::of)
                .onErrorReturn(error -> Optional.empty());

        // The API request starts only after the own rating has emitted, because all is subscribed
        // inside flatMap. The paired result then reaches the bind consumer on the main thread,
        // where views may be touched.
        disposables.add(own
                .flatMap(mine -> all.map(new OptionalPairFunction(mine)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RatingPanelBindConsumer(showAverage, holder, context, layout), RatingFetchErrorConsumer.INSTANCE));
        // Only when reviews are allowed does a second read of the user's briefcase feed the
        // button-text consumer.
        if (allowReviews) {
            disposables.add(own
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RatingButtonTextConsumer(holder, context, layout), RatingFetchErrorReporter.INSTANCE));
        }

        // The listener's three values become the rating screen's params (RateReviewParams: the
        // feature, the item and its type), in that order.
        final View.OnClickListener write = new RatingWriteClickListener(this, disposables, activity, featureId, targetId, targetType);
        // The rate-now view and the your-rating text share one listener, so both open the same
        // flow.
        holder.vRateNow.setOnClickListener(write);
        holder.mYourRatingTextView.setOnClickListener(write);
        // The caller owns the returned container and must dispose it, for example when the view
        // goes away, to stop the loads and anything added to it later.
        return disposables;
    }

    /**
     * flatMap hands the briefcase list in as an Object, and the function's result type is loose,
     * so the result is cast to the Single the chain expects.
     */
    @SuppressWarnings("unchecked")
    private static Single<Optional<RatingBriefcase>> ownRating(String targetId, Object briefcases) {
        return (Single<Optional<RatingBriefcase>>) new RatingListToOptionalFunction(targetId).apply(briefcases);
    }

    /** Opens the rating screen once the user has a profile, else the screen that makes one. */
    public void handleLoginRequired(CompositeDisposable disposables, BaseAppActivity activity, String targetId,
                                    String targetType, String targetName, View view) {
        // The login flow's subscription joins the passed container, so disposing it cancels a
        // pending login. Its results are observed on the main thread because the consumers work
        // with the activity.
        disposables.add(flowUtils.loginActionRequired()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginActionRatingConsumer(activity, targetId, targetType, targetName),
                        new LoginFlowErrorConsumer(activity)));
    }
}
