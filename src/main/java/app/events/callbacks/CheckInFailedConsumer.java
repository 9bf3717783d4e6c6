/*
 * Delivers a captured check-in error to an event card view. The argument to accept must be an
 * EventCardPresenter.View, or the cast throws.
 */
package app.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.events.EventCardPresenter;

public final class CheckInFailedConsumer implements Consumer {

    public final Throwable error;

    @Override
    public void accept(Object view) {
        ((EventCardPresenter.View) view).onCheckInFailed(error);
    }

    public CheckInFailedConsumer(Throwable error) {
        this.error = error;
    }
}
