/*
 * Delivers one search result feature to the menu navigation view; the feature is captured at
 * construction and passed unchanged on each accept call.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;

public final class SearchFeatureConsumer implements Consumer<MenuNavigationPresenter.View> {

    public final Feature feature;

    public SearchFeatureConsumer(Feature feature) {
        this.feature = feature;
    }

    @Override
    public void accept(MenuNavigationPresenter.View view) {
        view.onSearchFeatureReceived(feature);
    }
}
