/*
 * Maps each trigger notification to a fresh fetch of the fragment's session polls. The response
 * goes through PollsResponseMapper, so one filtered, sorted list is emitted per fetch.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class SessionPollsFunction implements Function {
    public final SessionPollsFragment fragment;

    @Override
    public final Object apply(Object o) {
        SessionPollsFragment fragmentClone = SessionPollsFunction.this.fragment;
        RxNotification it = (RxNotification) o;

        // rpcApi and sessionId are read on each call, so every trigger fetches with the fragment's
        // current values. flatMapObservable turns the single response into the mapper's one-list
        // Observable.
        Observable observable = fragmentClone.rpcApi.pollsForSession(fragmentClone.sessionId).flatMapObservable(PollsResponseMapper.INSTANCE);
        // Each result or error of the fetch reaches the outer stream as a notification.
        return observable.materialize();
    }

    public SessionPollsFunction(SessionPollsFragment fragment) {
        this.fragment = fragment;
    }
}
