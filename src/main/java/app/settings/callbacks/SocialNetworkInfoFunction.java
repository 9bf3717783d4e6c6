/*
 * Works as a Kotlin one-argument callback that forwards each received SocialNetworkInfo straight
 * to the presenter's onSocialNetworkInfoReceived. It returns Unit.INSTANCE because Function1
 * requires a result.
 */
package app.settings.callbacks;

import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SocialNetworkInfoFunction implements Function1<SocialNetworkInfo, Unit> {

    public final ProfileSocialNetworksPresenterImpl presenter;

    public SocialNetworkInfoFunction(ProfileSocialNetworksPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(SocialNetworkInfo info) {
        presenter.onSocialNetworkInfoReceived(info);
        return Unit.INSTANCE;
    }
}
