/*
 * Hands a social network avatar Uri, captured at construction, to a social-networks view through
 * onSocialAvatarReceived when the consumer is applied.
 */
package app.settings.callbacks;

import android.net.Uri;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

public final class SocialAvatarReceivedConsumer implements Consumer<ProfileSocialNetworksPresenter.View> {
    public final Uri avatarUri;

    public SocialAvatarReceivedConsumer(Uri avatarUri) {
        this.avatarUri = avatarUri;
    }

    @Override
    public void accept(ProfileSocialNetworksPresenter.View view) {
        view.onSocialAvatarReceived(avatarUri);
    }
}
