/*
 * Serves as the error callback on the profile editing presenter's load path. It wraps each
 * Throwable in UserDataLoadingErrorConsumer and hands it to presenter.withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileEditingFailureConsumer implements Consumer<Throwable> {

    public final ProfileEditingPresenterImpl presenter;

    public ProfileEditingFailureConsumer(ProfileEditingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.presenter.withView(new UserDataLoadingErrorConsumer(throwable));
    }
}
