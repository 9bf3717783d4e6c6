/*
 * Serves as an RxJava completion Action bound to one presenter and one SocialNetwork. When run, it
 * queues a SocialNetworkDisconnectedConsumer for that stored network through presenter.withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;

import io.reactivex.rxjava3.functions.Action;

public final class SocialNetworkConnectAction implements Action {

    public final ProfileSocialNetworksPresenterImpl presenter;
    public final SocialNetwork network;

    public SocialNetworkConnectAction(ProfileSocialNetworksPresenterImpl presenter, SocialNetwork network) {
        this.presenter = presenter;
        this.network = network;
    }

    @Override
    public final void run() {
        this.presenter.withView(new SocialNetworkDisconnectedConsumer(this.network));
    }
}
