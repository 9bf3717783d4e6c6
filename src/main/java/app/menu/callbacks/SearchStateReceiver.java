/*
 * Turns each Boolean emitted by an Rx stream into a ContactScanConsumer handed to the menu
 * presenter's withView, passing the flag along unchanged.
 */
package app.menu.callbacks;

import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchStateReceiver implements Consumer<Boolean> {

    public final MenuNavigationPresenterImpl presenter;

    public SearchStateReceiver(MenuNavigationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean enabled) {
        presenter.withView(new ContactScanConsumer(enabled));
    }
}
