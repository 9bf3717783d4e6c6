/*
 * Asks a menu navigation view to open a browser on the URL captured at construction.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;

public final class BrowserUrlConsumer implements Consumer {

    public final String url;

    @Override
    public void accept(Object view) {
        ((MenuNavigationPresenter.View) view).onShowBrowser(url);
    }

    public BrowserUrlConsumer(String url) {
        this.url = url;
    }
}
