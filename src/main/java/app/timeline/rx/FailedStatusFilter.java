/*
 * Keeps only timeline content items whose sending status is FAILED; items with any other status,
 * including null, are filtered out.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.providers.timeline.SendingStatus;

import io.reactivex.rxjava3.functions.Predicate;

public final class FailedStatusFilter implements Predicate<AbstractTimeLineContentItem> {

    public static final FailedStatusFilter INSTANCE = new FailedStatusFilter();

    @Override
    public boolean test(AbstractTimeLineContentItem item) {
        return item.status == SendingStatus.FAILED;
    }
}
