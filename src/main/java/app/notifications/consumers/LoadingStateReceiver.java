/*
 * Hides the notifications list progress indicator on each Boolean emission by giving the presenter
 * the shared ProgressHideConsumer.
 */
package app.notifications.consumers;

import com.brivivel.android.app.mvp.notifications.NotificationsListPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoadingStateReceiver implements Consumer<Boolean> {

    public final NotificationsListPresenterImpl presenter;

    public LoadingStateReceiver(NotificationsListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean loading) {
        // The emitted value is ignored, so both true and false hide the progress indicator.
        presenter.withView(ProgressHideConsumer.INSTANCE);
    }
}
