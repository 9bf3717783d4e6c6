/*
 * RxJava consumer for loaded mention candidates: each emitted list is wrapped in a
 * MentionAttendeesListConsumer and passed to the presenter's withView for delivery to the mention
 * view.
 */
package app.mvp.attendees;

import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class MentionAttendeesLoader implements Consumer {
    public final MentionAttendeesPresenterImpl presenter;

    public MentionAttendeesLoader(MentionAttendeesPresenterImpl mentionAttendeesPresenterImpl) {
        this.presenter = mentionAttendeesPresenterImpl;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        this.presenter.withView(new MentionAttendeesListConsumer((List) obj));
    }
}
