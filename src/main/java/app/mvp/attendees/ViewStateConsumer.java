/*
 * RxJava consumer that applies each attendees view state to one fixed view, updating the reload
 * indicator, the load-more indicator and the error display in that order.
 */
package app.mvp.attendees;

import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;

import io.reactivex.rxjava3.functions.Consumer;

public final class ViewStateConsumer implements Consumer {
    public final AttendeesPresenter.View view;

    public ViewStateConsumer(AttendeesPresenter.View view) {
        this.view = view;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        AttendeesPresenter.View view = this.view;
        Attendees.ViewState viewState = (Attendees.ViewState) obj;
        view.setReloading(viewState.loading(), viewState.hasData());
        this.view.setLoadingMore(viewState.loadingMore());
        // Any non-null error turns the error display on; the error itself is not passed, so its
        // kind does not change what the view shows.
        this.view.showError(viewState.error() != null);
    }
}
