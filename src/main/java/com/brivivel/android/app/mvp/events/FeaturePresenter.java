/*
 * Contract for showing a feature. init receives the Feature, and the View offers one show method
 * per concrete feature type: about, exhibitors, speakers and sponsors. Each takes that concrete
 * type, and the hub colors arrive separately through setAppColors.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.mvp.Presenter;

/**
 * Opens the list screen that fits a feature of the events hub.
 */
public interface FeaturePresenter extends Presenter<FeaturePresenter.View> {

    void init(Feature feature);

    interface View {
        void onShowAbout(AboutFeature aboutFeature);

        void onShowExhibitors(ExhibitorsFeature exhibitorsFeature);

        void onShowSpeakers(SpeakersFeature speakersFeature);

        void onShowSponsors(SponsorsFeature sponsorsFeature);

        void setAppColors(AppearanceSettings.Colors colors);
    }
}
