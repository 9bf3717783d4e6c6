/*
 * Marks a load-more as running in the search state and changes nothing else. NotLoadingPredicate
 * rejects the state until a later transition clears the flag.
 */
package app.chat.rx;

import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

public final class SetLoadingMoreFunction implements Function<AttendeeSearchPresenterImpl.State, AttendeeSearchPresenterImpl.State> {

    public static final SetLoadingMoreFunction INSTANCE = new SetLoadingMoreFunction();

    @Override
    public final AttendeeSearchPresenterImpl.State apply(AttendeeSearchPresenterImpl.State state) {
        return state.toBuilder().isLoadingMore(true).build();
    }
}
