/*
 * Carries the view update telling the social networks screen that the stored network needs the
 * user to authenticate. The view receives that network together with the fixed int 13.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

public final class AuthenticationRequiredConsumer implements Consumer<ProfileSocialNetworksPresenter.View> {

    public final SocialNetwork network;

    public AuthenticationRequiredConsumer(SocialNetwork network) {
        this.network = network;
    }

    @Override
    public final void accept(ProfileSocialNetworksPresenter.View view) {
        view.onAuthenticationRequired(this.network, 13);
    }
}
