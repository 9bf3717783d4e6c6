/*
 * Reloads the current user's attendee record over RPC when a user id is known, mapping success to
 * an update action and failure to a logged error action.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.UserAttendee;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AttendeeReloader implements Function<Action, Observable> {

    public final String userId;
    public final RpcApi rpcApi;

    public AttendeeReloader(final String userId,
                            final RpcApi rpcApi) {
        this.userId = userId;
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable apply(final Action ignored) {
        final Observable result;
        // When Utils.isEmpty reports the id as empty, no request is made and no action is emitted.
        if (Utils.isEmpty(userId)) {
            result = Observable.empty();
        } else {
            // A failure is logged, then replaced by an error action carrying the throwable, so the
            // stream completes normally instead of erroring out of the surrounding switchMap.
            result = rpcApi.attendeeMe()
                    .toObservable()
                    .map(UserAttendee.actionsCreator::update)
                    .doOnError(AttendeeReloadErrorLogger.INSTANCE)
                    .onErrorReturn(UserAttendee.actionsCreator::error);
        }

        return result;
    }
}
