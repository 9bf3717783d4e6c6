/*
 * Takes each Feature emitted by an Rx stream and hands the menu presenter's withView a new
 * SearchFeatureConsumer holding that feature.
 */
package app.menu.callbacks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchFeatureReceiver implements Consumer<Feature> {

    public final MenuNavigationPresenterImpl presenter;

    public SearchFeatureReceiver(MenuNavigationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Feature feature) {
        presenter.withView(new SearchFeatureConsumer(feature));
    }
}
