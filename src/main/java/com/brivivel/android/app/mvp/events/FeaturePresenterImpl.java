/*
 * Shows one feature in the app's current colors. init() stores the feature. attach() subscribes to
 * the colors cursor through RxUtils.asObservable, observing on the Android main thread. Every
 * emitted colors value runs showFeature, which first passes the colors to the view through
 * AppColorsConsumer and then sends the feature to the view callback matching its runtime type. The
 * feature is read at emission time, so init() must run before colors arrive, or the feature
 * callback is skipped.
 */
package com.brivivel.android.app.mvp.events;

import app.events.callbacks.AppColorsConsumer;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class FeaturePresenterImpl extends BasePresenter<FeaturePresenter.View> implements FeaturePresenter {

    private final Cursor<AppearanceSettings.Colors> appColors;

    private Feature feature;

    public FeaturePresenterImpl(Cursor<AppearanceSettings.Colors> appColors) {
        this.appColors = appColors;
    }

    private void showFeature(AppearanceSettings.Colors colors) {
        withView(new AppColorsConsumer(colors));

        // The types are checked in order and the first match wins; a feature of none of the four
        // types, or a null one, gets the colors but no feature callback.
        if (feature instanceof SpeakersFeature) {
            withView(view -> view.onShowSpeakers((SpeakersFeature) feature));
        } else if (feature instanceof SponsorsFeature) {
            withView(view -> view.onShowSponsors((SponsorsFeature) feature));
        } else if (feature instanceof ExhibitorsFeature) {
            withView(view -> view.onShowExhibitors((ExhibitorsFeature) feature));
        } else if (feature instanceof AboutFeature) {
            withView(view -> view.onShowAbout((AboutFeature) feature));
        }
    }

    @Override
    public void init(Feature feature) {
        this.feature = feature;
    }

    @Override
    public void attach(View view, CompositeDisposable compositeDisposable) {
        compositeDisposable.add(RxUtils.asObservable(appColors)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appColor -> showFeature(appColor)));
    }
}
