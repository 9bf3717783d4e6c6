/*
 * Shared function that maps every UpdateRequest, whatever its content, to the single
 * RxNotification.NOTIFICATION value. Update requests thereby become identical trigger signals, the
 * same type that SessionPollsFunction accepts to start a poll fetch.
 */
package app.schedule.actions;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.functions.Function;

public final class UpdateRequestMapper implements Function {
    public static final UpdateRequestMapper INSTANCE = new UpdateRequestMapper();

    @Override
    public final Object apply(Object o) {
        BaseSocialContentAdapter.UpdateRequest request = (BaseSocialContentAdapter.UpdateRequest) o;

        int defaultIndexConst = SessionPollsFragment.DEFAULT_INDEX;
        return RxNotification.NOTIFICATION;
    }
}
