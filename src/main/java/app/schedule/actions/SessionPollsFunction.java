package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.q0;

/**
 * Each notification triggers a new fetch of this session's polls, mapped to a filtered list sorted
 * newest first.
 */
public final class SessionPollsFunction implements Function {
    public final SessionPollsFragment fragment;

    @Override
    public final Object apply(Object o) {
        SessionPollsFragment fragmentClone = SessionPollsFunction.this.fragment;
        RxNotification it = (RxNotification) o;

        Observable observable = fragmentClone.rpcApi.pollsForSession(fragmentClone.sessionId).flatMapObservable(PollsResponseMapper.INSTANCE);
        // Wraps the fetch in a library operator before returning it to the outer stream.
        return new q0<>(observable);
    }

    public SessionPollsFunction(SessionPollsFragment fragment) {
        this.fragment = fragment;
    }
}
