/*
 * Turns each incoming notification into a fresh request for one attendee through the fragment's
 * rpcApi; the notification's content is ignored, so every signal simply repeats the fetch for the
 * same attendee id.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AttendeeFetchFunc implements Function<RxNotification, Observable<Attendee>> {

    public final DormeRiaFragment fragment;
    public final String attendeeId;

    public AttendeeFetchFunc(DormeRiaFragment fragment, String attendeeId) {
        this.fragment = fragment;
        this.attendeeId = attendeeId;
    }

    @Override
    public Observable<Attendee> apply(RxNotification rxNotification) {
        // The Single becomes an Observable that emits the attendee once and completes, or emits
        // the request's error.
        return fragment.rpcApi.attendeeFetch(attendeeId).toObservable();
    }
}
