/*
 * Informs an event card view that registration is closed, passing the message captured at
 * construction.
 */
package app.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.events.EventCardPresenter;

public final class RegistrationClosedConsumer implements Consumer {

    public final String message;

    @Override
    public void accept(Object view) {
        ((EventCardPresenter.View) view).onRegistrationClosed(message);
    }

    public RegistrationClosedConsumer(String message) {
        this.message = message;
    }
}
