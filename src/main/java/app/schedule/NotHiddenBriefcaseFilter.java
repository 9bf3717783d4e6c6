/*
 * Rx predicate that keeps schedule briefcase entries whose isBriefcaseHidden is false and drops
 * the hidden ones from the stream.
 */
package app.schedule;

import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;

import io.reactivex.rxjava3.functions.Predicate;

public final class NotHiddenBriefcaseFilter implements Predicate {
    public static final NotHiddenBriefcaseFilter INSTANCE = new NotHiddenBriefcaseFilter();

    @Override
    public final boolean test(Object obj) {
        return !((ScheduleBriefcase) obj).isBriefcaseHidden();
    }
}
