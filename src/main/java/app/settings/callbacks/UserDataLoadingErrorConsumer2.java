/*
 * Reports a captured failure to load user data to a profile-editing view by calling
 * onUserDataLoadingError with the stored throwable.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;

public final class UserDataLoadingErrorConsumer2 implements Consumer<ProfileEditingPresenter.View> {
    public final Throwable error;

    public UserDataLoadingErrorConsumer2(Throwable error) {
        this.error = error;
    }

    @Override
    public void accept(ProfileEditingPresenter.View view) {
        view.onUserDataLoadingError(error);
    }
}
