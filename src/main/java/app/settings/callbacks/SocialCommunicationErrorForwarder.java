/*
 * Acts as the RxJava error handler for social network calls. Each throwable is wrapped in a
 * SocialCommunicationErrorConsumer2 and delivered through the presenter's withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class SocialCommunicationErrorForwarder implements Consumer<Throwable> {
    public final ProfileSocialNetworksPresenterImpl presenter;

    public SocialCommunicationErrorForwarder(ProfileSocialNetworksPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Throwable {
        presenter.withView(new SocialCommunicationErrorConsumer2(t));
    }
}
