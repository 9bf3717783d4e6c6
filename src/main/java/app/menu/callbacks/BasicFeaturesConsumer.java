/*
 * Hands a captured list of basic features to a menu navigation view when accept is called with
 * that view.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;

import java.util.List;

public final class BasicFeaturesConsumer implements Consumer {

    public final List features;

    @Override
    public void accept(Object view) {
        ((MenuNavigationPresenter.View) view).onBasicFeaturesReceived(features);
    }

    public BasicFeaturesConsumer(List features) {
        this.features = features;
    }
}
