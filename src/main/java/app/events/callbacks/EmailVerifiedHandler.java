package app.events.callbacks;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;
import com.brivivel.android.app.utils.ProfileUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * With a verified email the check-in goes on; otherwise it waits until the email is verified.
 */
public final class EmailVerifiedHandler implements Consumer<Profile> {

    public final EventCardPresenterImpl presenter;

    public EmailVerifiedHandler(EventCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Profile profile) {
        if (profile.verified() == ProfileUtils.EmailVerified.verified) {
            presenter.checkIn(false);
        } else {
            presenter.checkinIfVerified();
        }
    }
}
