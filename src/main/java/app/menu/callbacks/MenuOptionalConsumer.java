/*
 * Rx callback that receives an Optional feature and passes it, still wrapped, to the menu view as
 * a DefaultFeatureConsumer through the presenter. An empty Optional is forwarded the same way.
 */
package app.menu.callbacks;

import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Consumer;

public final class MenuOptionalConsumer implements Consumer {

    public final MenuNavigationPresenterImpl presenter;

    @Override
    public void accept(Object featureOptional) {
        presenter.withView(new DefaultFeatureConsumer((Optional) featureOptional));
    }

    public MenuOptionalConsumer(MenuNavigationPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
