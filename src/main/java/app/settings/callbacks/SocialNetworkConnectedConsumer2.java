/*
 * Tells a social-networks view which network was connected by passing the SocialNetworkInfo fixed
 * at construction to onSocialNetworkConnected. SocialNetworkConnectAction2 builds a new one on
 * each call.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

public final class SocialNetworkConnectedConsumer2 implements Consumer<ProfileSocialNetworksPresenter.View> {
    public final SocialNetworkInfo networkInfo;

    public SocialNetworkConnectedConsumer2(SocialNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    @Override
    public void accept(ProfileSocialNetworksPresenter.View view) {
        view.onSocialNetworkConnected(networkInfo);
    }
}
