package app.events.callbacks;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Checks in to the event once the profile's email was verified while a check-in waited for it.
 */
public final class EmailVerifiedConsumer implements Consumer<Optional<Profile>> {

    public final EventCardPresenterImpl presenter;

    public EmailVerifiedConsumer(EventCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Optional<Profile> profile) {
        presenter.checkIn(false);
    }
}
