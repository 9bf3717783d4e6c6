/*
 * RxJava predicate that keeps every attendee when showAll is true, and otherwise keeps only
 * attendees whose isPrecreatedShowable() returns true.
 */
package app.mvp.attendees;

import com.brivivel.android.app.model.attendee.Attendee;

import io.reactivex.rxjava3.functions.Predicate;

public final class AttendeeShowablePredicate implements Predicate {
    public final boolean showAll;

    public AttendeeShowablePredicate(boolean showAll) {
        this.showAll = showAll;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        boolean showAll = this.showAll;
        Attendee attendee = (Attendee) obj;
        // With showAll set, the || short-circuits and isPrecreatedShowable is never called.
        return showAll || attendee.isPrecreatedShowable();
    }
}
