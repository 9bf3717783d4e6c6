/*
 * Serves as the RxJava error callback for social network operations. It wraps each Throwable in a
 * SocialCommunicationErrorConsumer and passes it to presenter.withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileSocialNetworksErrorConsumer implements Consumer<Throwable> {

    public final ProfileSocialNetworksPresenterImpl presenter;

    public ProfileSocialNetworksErrorConsumer(ProfileSocialNetworksPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.presenter.withView(new SocialCommunicationErrorConsumer(throwable));
    }
}
