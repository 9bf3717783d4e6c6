/*
 * Predicate that passes a quick poll timeline item only when the item's id equals the target id.
 * The item id must be non-null, while a null target never matches.
 */
package app.ui.callbacks;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class QuickPollIdMatcher implements Predicate {
    public final String targetId;

    public QuickPollIdMatcher(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public final boolean test(Object o) {
        String expectedId = this.targetId;
        QuickPollTimeLineItem item = (QuickPollTimeLineItem) o;
        return item.id.equals(expectedId);
    }
}
