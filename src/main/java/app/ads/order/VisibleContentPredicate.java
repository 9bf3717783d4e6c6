/*
 * Filters timeline items down to those that are not hidden, evaluating NotHiddenSupplier through
 * Utils.nullSafe with Boolean.FALSE as the fallback value.
 */
package app.ads.order;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Predicate;

public final class VisibleContentPredicate implements Predicate<AbstractTimeLineContentItem> {
    public static final VisibleContentPredicate INSTANCE = new VisibleContentPredicate();
    @Override
    public final boolean test(AbstractTimeLineContentItem item) {
        // A new supplier is built for each tested item, and Boolean.FALSE is the value handed to
        // nullSafe.
        return Utils.nullSafe(new NotHiddenSupplier(item), Boolean.FALSE);
    }
}
