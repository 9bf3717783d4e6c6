/*
 * Carries the view update for a failed profile data load. accept forwards the stored Throwable to
 * onUserDataLoadingError, and ProfileEditingFailureConsumer creates it.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;

public final class UserDataLoadingErrorConsumer implements Consumer<ProfileEditingPresenter.View> {

    public final Throwable cause;

    public UserDataLoadingErrorConsumer(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final void accept(ProfileEditingPresenter.View view) {
        view.onUserDataLoadingError(this.cause);
    }
}
