/*
 * Carries the view update for a failed profile data save. accept forwards the stored Throwable to
 * onUserDataSavingFailed, and ProfileEditingErrorConsumer creates it.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;

public final class UserDataSavingFailedConsumer implements Consumer<ProfileEditingPresenter.View> {

    public final Throwable cause;

    public UserDataSavingFailedConsumer(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final void accept(ProfileEditingPresenter.View view) {
        view.onUserDataSavingFailed(this.cause);
    }
}
