/*
 * Receives a feature list from an Rx stream and hands it to the menu presenter's withView inside a
 * new BasicFeaturesConsumer, one for each emitted list.
 */
package app.menu.callbacks;

import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class FeatureListReceiver implements Consumer<List> {

    public final MenuNavigationPresenterImpl presenter;

    public FeatureListReceiver(MenuNavigationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List list) {
        presenter.withView(new BasicFeaturesConsumer(list));
    }
}
