/*
 * Captures an address Uri and, when applied to an event card view, has that view open the
 * location.
 */
package app.events.callbacks;

import androidx.core.util.Consumer;
import android.net.Uri;

import com.brivivel.android.app.mvp.events.EventCardPresenter;

/**
 * Hands the addressUri to the event card view.
 */
public final class OpenLocationAction implements Consumer<EventCardPresenter.View> {

    /**
     * Passed to the view as it is, with no check for null.
     */
    public final Uri addressUri;

    public OpenLocationAction(Uri addressUri) {
        this.addressUri = addressUri;
    }

    @Override
    public void accept(EventCardPresenter.View view) {
        view.onOpenLocation(addressUri);
    }
}
