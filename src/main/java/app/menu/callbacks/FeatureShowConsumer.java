/*
 * Asks a menu navigation view to show the feature captured at construction, once accept is given
 * that view.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;

public final class FeatureShowConsumer implements Consumer {

    public final Feature feature;

    @Override
    public void accept(Object view) {
        ((MenuNavigationPresenter.View) view).onShowFeature(feature);
    }

    public FeatureShowConsumer(Feature feature) {
        this.feature = feature;
    }
}
