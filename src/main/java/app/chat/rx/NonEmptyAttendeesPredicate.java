/*
 * Rx filter that passes a search state only when its available filters are not empty. States with
 * no filter options are skipped.
 */
package app.chat.rx;

import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonEmptyAttendeesPredicate implements Predicate<AttendeeSearchPresenterImpl.State> {

    public static final NonEmptyAttendeesPredicate INSTANCE = new NonEmptyAttendeesPredicate();

    @Override
    public final boolean test(AttendeeSearchPresenterImpl.State state) {
        return !state.getAvailableFilters().isEmpty();
    }
}
