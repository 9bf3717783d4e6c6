/*
 * Maps a search state to a Boolean that is true when the state's available filters are not empty.
 * This is the same test NonEmptyAttendeesPredicate applies as a predicate.
 */
package app.chat.rx;

import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;

import io.reactivex.rxjava3.functions.Function;

public final class NonEmptyAttendeesFunction implements Function<AttendeeSearchPresenterImpl.State, Boolean> {

    public static final NonEmptyAttendeesFunction INSTANCE = new NonEmptyAttendeesFunction();

    @Override
    public final Boolean apply(AttendeeSearchPresenterImpl.State state) {
        return !state.getAvailableFilters().isEmpty();
    }
}
