/*
 * Serves as the RxJava error handler for loading user data. Each throwable is wrapped in a
 * UserDataLoadingErrorConsumer and routed to the view through the presenter's withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class UserDataErrorForwarder implements Consumer<Throwable> {
    public final ProfileEditingPresenterImpl presenter;

    public UserDataErrorForwarder(ProfileEditingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Throwable {
        presenter.withView(new UserDataLoadingErrorConsumer(error));
    }
}
