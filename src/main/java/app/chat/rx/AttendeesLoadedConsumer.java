/*
 * Pushes a loaded search state to the view: the attendee list, the total count, and a flag. The
 * flag is true only when the query is null or empty and the filter also reports itself empty.
 */
package app.chat.rx;

import android.text.TextUtils;

import com.brivivel.android.app.model.attendee.AttendeeFilterKt;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class AttendeesLoadedConsumer implements Consumer<AttendeeSearchPresenterImpl.State> {

    public final AttendeeSearchPresenter.View view;

    public AttendeesLoadedConsumer(AttendeeSearchPresenter.View view) {
        this.view = view;
    }

    @Override
    public final void accept(AttendeeSearchPresenterImpl.State state) {
        view.onAttendeesLoaded(state.getAttendees(), state.getTotalCount(),
                TextUtils.isEmpty(state.getQuery()) && AttendeeFilterKt.isEmpty(state.getFilter()));
    }
}
