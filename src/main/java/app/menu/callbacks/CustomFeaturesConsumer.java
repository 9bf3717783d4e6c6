/*
 * Hands a captured list of custom features to a menu navigation view. MenuCustomFeaturesForwarder
 * creates one of these for each list its stream emits.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;

import java.util.List;

public final class CustomFeaturesConsumer implements Consumer {

    public final List features;

    @Override
    public void accept(Object view) {
        ((MenuNavigationPresenter.View) view).onCustomFeaturesReceived(features);
    }

    public CustomFeaturesConsumer(List features) {
        this.features = features;
    }
}
