/*
 * Reports a connected social network through the app's own Action0 callback. When call() runs, it
 * wraps the network info from construction in a SocialNetworkConnectedConsumer2 and passes it to
 * the presenter's withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;
import com.brivivel.android.app.utils.actions.Action0;

public final class SocialNetworkConnectAction2 implements Action0 {
    public final ProfileSocialNetworksPresenterImpl presenter;
    public final SocialNetworkInfo networkInfo;

    public SocialNetworkConnectAction2(ProfileSocialNetworksPresenterImpl presenter, SocialNetworkInfo networkInfo) {
        this.presenter = presenter;
        this.networkInfo = networkInfo;
    }

    @Override
    public void call() {
        presenter.withView(new SocialNetworkConnectedConsumer2(networkInfo));
    }
}
