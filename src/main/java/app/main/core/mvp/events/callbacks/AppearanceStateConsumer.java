/*
 * An RxJava consumer that hands each appearance settings state it receives to the events view as
 * one setAppearance call.
 */
package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.events.EventsPresenter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Applies the hub's appearance and colours to the events home.
 */
public final class AppearanceStateConsumer implements Consumer<AppearanceSettings.State> {

    public final EventsPresenter.View view;

    public AppearanceStateConsumer(EventsPresenter.View view) {
        this.view = view;
    }

    @Override
    public void accept(AppearanceSettings.State state) {
        // The appearance and the colours are read from the same state object, so the view gets a
        // matching pair.
        view.setAppearance(state.appearance(), state.colors());
    }
}
