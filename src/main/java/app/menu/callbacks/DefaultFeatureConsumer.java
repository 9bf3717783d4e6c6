/*
 * Pushes a stored default feature choice onto the menu navigation view whenever the presenter
 * applies this consumer to a view.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;
import com.brivivel.android.app.utils.actions.Optional;

public final class DefaultFeatureConsumer implements Consumer<MenuNavigationPresenter.View> {

    public final Optional selectedFeatureId;

    public DefaultFeatureConsumer(Optional selectedFeatureId) {
        this.selectedFeatureId = selectedFeatureId;
    }

    @Override
    public void accept(MenuNavigationPresenter.View view) {
        // An empty Optional becomes null, and a present value is cast to String.
        view.setDefaultSelectedFeature((String) selectedFeatureId.orElse(null));
    }
}
