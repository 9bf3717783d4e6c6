/*
 * Signals a successful profile save. When the save stream emits its string array, the array's
 * contents are ignored and withView is asked to call onUserDataSaved on the view.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class UserDataSavedConsumer implements Consumer<String[]> {
    public final ProfileEditingPresenterImpl presenter;

    public UserDataSavedConsumer(ProfileEditingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String[] ignored) throws Throwable {
        presenter.withView(ProfileEditingPresenter.View::onUserDataSaved);
    }
}
