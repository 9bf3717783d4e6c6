/*
 * Serves as the RxJava success callback for a social avatar lookup. It wraps each received Uri in
 * a SocialAvatarReceivedConsumer and hands it to presenter.withView.
 */
package app.settings.callbacks;

import android.net.Uri;

import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class AvatarUriConsumer implements Consumer<Uri> {

    public final ProfileSocialNetworksPresenterImpl presenter;

    public AvatarUriConsumer(ProfileSocialNetworksPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Uri uri) {
        this.presenter.withView(new SocialAvatarReceivedConsumer(uri));
    }
}
