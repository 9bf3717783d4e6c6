/*
 * Carries an avatar update failure to a profile-editing view: the error captured at construction
 * is passed to onAvatarUpdateError when accept runs.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;

public final class AvatarUpdateErrorConsumer implements Consumer<ProfileEditingPresenter.View> {
    public final Throwable error;

    public AvatarUpdateErrorConsumer(Throwable error) {
        this.error = error;
    }

    @Override
    public void accept(ProfileEditingPresenter.View view) {
        view.onAvatarUpdateError(error);
    }
}
