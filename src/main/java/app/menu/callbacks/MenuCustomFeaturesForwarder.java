/*
 * Rx callback that wraps each emitted list of custom features in a CustomFeaturesConsumer and
 * applies it to the menu view through the presenter.
 */
package app.menu.callbacks;

import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class MenuCustomFeaturesForwarder implements Consumer {

    public final MenuNavigationPresenterImpl presenter;

    @Override
    public void accept(Object list) {
        presenter.withView(new CustomFeaturesConsumer((List) list));
    }

    public MenuCustomFeaturesForwarder(MenuNavigationPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
