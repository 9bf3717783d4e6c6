/*
 * Captures a load error so it can be applied later to any event card view, which gets it through
 * onEventLoadError.
 */
package app.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.events.EventCardPresenter;

/**
 * Hands the error to the event card view.
 */
public final class LoadErrorViewAction implements Consumer<EventCardPresenter.View> {

    public final Throwable error;

    public LoadErrorViewAction(Throwable error) {
        this.error = error;
    }

    @Override
    public void accept(EventCardPresenter.View view) {
        view.onEventLoadError(error);
    }
}
