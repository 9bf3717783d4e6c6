/*
 * Carries the view update for a newly connected social network. accept passes the stored
 * SocialNetworkInfo unchanged to onSocialNetworkConnected on whichever view it receives.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

public final class SocialNetworkConnectedConsumer implements Consumer<ProfileSocialNetworksPresenter.View> {

    public final SocialNetworkInfo info;

    public SocialNetworkConnectedConsumer(SocialNetworkInfo info) {
        this.info = info;
    }

    @Override
    public final void accept(ProfileSocialNetworksPresenter.View view) {
        view.onSocialNetworkConnected(this.info);
    }
}
