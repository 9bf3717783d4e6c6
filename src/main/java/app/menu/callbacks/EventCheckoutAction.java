/*
 * Rx Action that, when run, asks the presenter to call onEventCheckout on its view. It receives no
 * value, which makes it suitable as a completion callback.
 */
package app.menu.callbacks;

import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl;

import io.reactivex.rxjava3.functions.Action;

public final class EventCheckoutAction implements Action {

    public final MenuNavigationEventsPresenterImpl presenter;

    @Override
    public void run() {
        presenter.withView(MenuNavigationEventsPresenter.View::onEventCheckout);
    }

    public EventCheckoutAction(MenuNavigationEventsPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
