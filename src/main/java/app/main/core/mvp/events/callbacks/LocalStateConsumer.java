/*
 * Passes each loading flag it receives to the presenter's view as the reloading indicator,
 * reaching the view through the presenter's withView.
 */
package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.mvp.events.EventsLocalListPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows whether the user's events are being reloaded.
 */
public final class LocalStateConsumer implements Consumer<Boolean> {

    public final EventsLocalListPresenterImpl presenter;

    public LocalStateConsumer(EventsLocalListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean loading) {
        // The lambda captures this call's flag, so the view shows the value that was just
        // received.
        presenter.withView(view -> view.setReloading(loading));
    }
}
