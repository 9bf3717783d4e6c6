/*
 * Carries the view update for a social networks failure. accept forwards the stored Throwable to
 * onSocialCommunicationError, which has the same effect as SocialCommunicationErrorConsumer.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

public final class ProfileSocialErrorConsumer implements Consumer<ProfileSocialNetworksPresenter.View> {

    public final Throwable cause;

    public ProfileSocialErrorConsumer(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final void accept(ProfileSocialNetworksPresenter.View view) {
        view.onSocialCommunicationError(this.cause);
    }
}
