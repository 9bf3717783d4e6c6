/*
 * Tells a menu navigation view whether to show contact scan, using the flag captured at
 * construction.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;

public final class ContactScanConsumer implements Consumer {

    public final Boolean enabled;

    @Override
    public void accept(Object view) {
        ((MenuNavigationPresenter.View) view).onShowContactScan(enabled);
    }

    public ContactScanConsumer(Boolean enabled) {
        this.enabled = enabled;
    }
}
