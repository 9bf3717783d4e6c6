/*
 * Passes a captured social communication failure to a social-networks view through
 * onSocialCommunicationError. SocialCommunicationErrorForwarder creates one of these for each
 * error it receives.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

public final class SocialCommunicationErrorConsumer2 implements Consumer<ProfileSocialNetworksPresenter.View> {
    public final Throwable error;

    public SocialCommunicationErrorConsumer2(Throwable error) {
        this.error = error;
    }

    @Override
    public void accept(ProfileSocialNetworksPresenter.View view) {
        view.onSocialCommunicationError(error);
    }
}
