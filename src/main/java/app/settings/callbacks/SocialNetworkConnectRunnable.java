/*
 * Is the RxJava Action form of the connected-network report. When run() is called, it wraps the
 * network info captured at construction in a SocialNetworkConnectedConsumer and passes it to the
 * presenter's withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;

import io.reactivex.rxjava3.functions.Action;

public final class SocialNetworkConnectRunnable implements Action {
    public final ProfileSocialNetworksPresenterImpl presenter;
    public final SocialNetworkInfo networkInfo;

    public SocialNetworkConnectRunnable(ProfileSocialNetworksPresenterImpl presenter, SocialNetworkInfo networkInfo) {
        this.presenter = presenter;
        this.networkInfo = networkInfo;
    }

    @Override
    public void run() {
        presenter.withView(new SocialNetworkConnectedConsumer(networkInfo));
    }
}
