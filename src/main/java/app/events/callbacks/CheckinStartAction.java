/*
 * Serves as an RxJava subscribe callback: it gets the Disposable when the request is subscribed
 * and has the presenter tell its view to show progress.
 */
package app.events.callbacks;

import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows the progress while a check-in request runs.
 */
public final class CheckinStartAction implements Consumer<Disposable> {

    public final EventCardPresenterImpl presenter;

    public CheckinStartAction(EventCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Disposable disposable) {
        // The disposable itself is not used; only the moment of subscription matters.
        presenter.withView(EventCardPresenter.View::onShowProgress);
    }
}
