/*
 * Rx callback that passes the showPoweredBy flag of each hub settings emission to onShowFooter. It
 * calls the view it holds directly instead of going through a presenter.
 */
package app.menu.callbacks;

import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;

import io.reactivex.rxjava3.functions.Consumer;

public final class PoweredByFooterConsumer implements Consumer {

    public final MenuNavigationPresenter.View view;

    @Override
    public void accept(Object hubSettings) {
        view.onShowFooter(((HubSettings) hubSettings).showPoweredBy);
    }

    public PoweredByFooterConsumer(MenuNavigationPresenter.View view) {
        this.view = view;
    }
}
