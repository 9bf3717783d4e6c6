/*
 * Passes every content item whose sending status is anything other than FAILED, including items
 * with a null status, for use as an RxJava filter.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.providers.timeline.SendingStatus;

import io.reactivex.rxjava3.functions.Predicate;

public final class NotFailedPredicate implements Predicate<AbstractTimeLineContentItem> {

    public static final NotFailedPredicate INSTANCE = new NotFailedPredicate();

    @Override
    public boolean test(AbstractTimeLineContentItem item) {
        return item.status != SendingStatus.FAILED;
    }
}
