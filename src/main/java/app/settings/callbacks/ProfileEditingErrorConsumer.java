/*
 * Serves as the error callback on the profile editing presenter's save path. It wraps each
 * Throwable in UserDataSavingFailedConsumer and hands it to presenter.withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileEditingErrorConsumer implements Consumer<Throwable> {

    public final ProfileEditingPresenterImpl presenter;

    public ProfileEditingErrorConsumer(ProfileEditingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.presenter.withView(new UserDataSavingFailedConsumer(throwable));
    }
}
