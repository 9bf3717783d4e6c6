/*
 * Carries the view update for a social networks failure. accept forwards the stored Throwable
 * unchanged to the view's onSocialCommunicationError, and ProfileSocialNetworksErrorConsumer
 * creates it.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

public final class SocialCommunicationErrorConsumer implements Consumer<ProfileSocialNetworksPresenter.View> {

    public final Throwable cause;

    public SocialCommunicationErrorConsumer(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final void accept(ProfileSocialNetworksPresenter.View view) {
        view.onSocialCommunicationError(this.cause);
    }
}
