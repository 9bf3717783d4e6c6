package app.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.events.EventsPresenter;

/**
 * Shows or hides the reloading state of the events home.
 */
public final class ReloadingViewAction implements Consumer<EventsPresenter.View> {

    public final boolean reloading;

    public ReloadingViewAction(boolean reloading) {
        this.reloading = reloading;
    }

    @Override
    public void accept(EventsPresenter.View view) {
        view.setReloading(reloading);
    }
}
