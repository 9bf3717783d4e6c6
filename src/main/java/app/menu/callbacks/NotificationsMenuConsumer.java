/*
 * Shared, stateless view action that makes the menu header open the notifications screen. On each
 * call it builds switcher params of the NOTIFICATIONS content type with empty parameters and
 * passes them to onShowFragment.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.Empty;

public final class NotificationsMenuConsumer implements Consumer {

    public static final NotificationsMenuConsumer instance = new NotificationsMenuConsumer();

    @Override
    public void accept(Object view) {
        ((MenuHeaderPresenter.View)view).onShowFragment(SwitcherParams.create(ContentTypes.NOTIFICATIONS, Empty.create()));
    }
}
