/*
 * Tells a social-networks view that a network was disconnected, passing the SocialNetwork value
 * fixed at construction to onSocialNetworkDisconnected when the consumer is applied.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

public final class SocialNetworkDisconnectedConsumer implements Consumer<ProfileSocialNetworksPresenter.View> {
    public final SocialNetwork network;

    public SocialNetworkDisconnectedConsumer(SocialNetwork network) {
        this.network = network;
    }

    @Override
    public void accept(ProfileSocialNetworksPresenter.View view) {
        view.onSocialNetworkDisconnected(network);
    }
}
