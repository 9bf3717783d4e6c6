package app.epics;

import com.brivivel.android.app.rpc.JsonRpcException;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Passes an action when it is META_ACTION_CLEAR, or USER_ATTENDEE_ERROR whose first value is a
 * JsonRpcException.
 */
public final class ClearOrAttendeeErrorFilter implements Predicate<Action> {

    public static final ClearOrAttendeeErrorFilter INSTANCE = new ClearOrAttendeeErrorFilter();

    public ClearOrAttendeeErrorFilter() {
    }

    @Override
    public boolean test(final Action action) {
        // && binds tighter than ||, so a USER_ATTENDEE_ERROR holding, for example, an IOException
        // is rejected; values[0] is read only for that error type.
        return "META_ACTION_CLEAR".equals(action.type) ||
                "USER_ATTENDEE_ERROR".equals(action.type) && action.values[0] instanceof JsonRpcException;
    }
}
