/*
 * Defines the contract for the main navigation menu. The presenter handles a chosen feature, and
 * the view receives the feature lists, the search feature, the visibility of the footer, contact
 * scan and back-to-events, the default selection, and requests to show a feature or open a URL in
 * a browser.
 */
package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * The MainMenu presenter.
 */
public interface MenuNavigationPresenter extends Presenter<MenuNavigationPresenter.View> {

    interface View {

        void onShowBrowser(String url);

        void onBasicFeaturesReceived(List<Feature> basicFeatures);

        void onCustomFeaturesReceived(List<Feature> customFeatures);

        void onSearchFeatureReceived(Feature searchFeature);

        void onShowFooter(boolean show);

        void onShowContactScan(boolean show);

        void showBackToEvents(boolean show);

        void setDefaultSelectedFeature(String featureId);

        void onShowFeature(Feature feature);
    }

    /**
     * @return true if the feature became the selected menu item.
     */
    boolean onFeatureSelected(Feature feature);
}
