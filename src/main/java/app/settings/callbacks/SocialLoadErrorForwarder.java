/*
 * Serves as the error handler for loading social network data. Each throwable is wrapped in a
 * ProfileSocialErrorConsumer and given to the presenter's withView for delivery.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class SocialLoadErrorForwarder implements Consumer<Throwable> {
    public final ProfileSocialNetworksPresenterImpl presenter;

    public SocialLoadErrorForwarder(ProfileSocialNetworksPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Throwable {
        presenter.withView(new ProfileSocialErrorConsumer(error));
    }
}
