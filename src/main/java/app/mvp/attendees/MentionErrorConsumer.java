/*
 * RxJava consumer for the mention loading stream's failures: whatever it receives, it asks the
 * presenter's mention view to show a loading error.
 */
package app.mvp.attendees;

import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class MentionErrorConsumer implements Consumer {
    public final MentionAttendeesPresenterImpl presenter;

    public MentionErrorConsumer(MentionAttendeesPresenterImpl mentionAttendeesPresenterImpl) {
        this.presenter = mentionAttendeesPresenterImpl;
    }

    /**
     * The received object is never read, so every failure leads to the same showLoadingError call
     * and no error detail reaches the view.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        this.presenter.withView(new androidx.core.util.Consumer() {
            @Override // androidx.core.util.Consumer
            public final void accept(Object view) {
                ((MentionAttendeesPresenter.View) view).showLoadingError();
            }
        });
    }
}
