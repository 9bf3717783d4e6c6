/*
 * Reports an empty name to a profile-editing view as a save failure.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;

public final class NameEmptyErrorConsumer implements Consumer<ProfileEditingPresenter.View> {

    /**
     * The class holds no state, so one shared instance serves every caller. Each call to accept
     * still builds a fresh exception with its own stack trace.
     */
    public static final NameEmptyErrorConsumer instance = new NameEmptyErrorConsumer();

    @Override
    public void accept(ProfileEditingPresenter.View view) {
        view.onUserDataSavingFailed(new IllegalStateException("Name is empty"));
    }
}
