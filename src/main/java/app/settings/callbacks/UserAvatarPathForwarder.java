/*
 * Forwards an emitted avatar path to the profile-editing view. The string is wrapped in a
 * UserAvatarUrlConsumer, which reports it through onUserAvatarReceived, and handed to withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class UserAvatarPathForwarder implements Consumer<String> {
    public final ProfileEditingPresenterImpl presenter;

    public UserAvatarPathForwarder(ProfileEditingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String avatarPath) throws Throwable {
        presenter.withView(new UserAvatarUrlConsumer(avatarPath));
    }
}
