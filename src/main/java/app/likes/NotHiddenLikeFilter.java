/*
 * Rx predicate that passes a timeline like only when its hidden status is false;
 * TimelineLikesMapper uses it to drop hidden likes.
 */
package app.likes;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import io.reactivex.rxjava3.functions.Predicate;

public final class NotHiddenLikeFilter implements Predicate {
    public static final NotHiddenLikeFilter INSTANCE = new NotHiddenLikeFilter();

    @Override
    public final boolean test(Object obj) {
        return !((TimelineDetails.Like) obj).hidden.status();
    }
}
