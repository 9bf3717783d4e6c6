/*
 * Gives a captured throwable to a social-networks view as a communication error by calling
 * onSocialCommunicationError, the same view call that SocialCommunicationErrorConsumer2 makes.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

public final class SocialCommunicationErrorNotifier implements Consumer<ProfileSocialNetworksPresenter.View> {
    public final Throwable error;

    public SocialCommunicationErrorNotifier(Throwable error) {
        this.error = error;
    }

    @Override
    public void accept(ProfileSocialNetworksPresenter.View view) {
        view.onSocialCommunicationError(error);
    }
}
