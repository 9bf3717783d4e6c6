/*
 * Shared, stateless view action that puts the events view into its reloading state by calling
 * setReloading with true.
 */
package app.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.events.EventsPresenter;

public final class ReloadingShowConsumer implements Consumer {

    public static final ReloadingShowConsumer instance = new ReloadingShowConsumer();

    @Override
    public void accept(Object view) {
        ((EventsPresenter.View) view).setReloading(true);
    }
}
