/*
 * Keeps only quick poll timeline items whose id equals the id given at construction; item.id is
 * dereferenced, so an item with a null id throws.
 */
package app.dormeria;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class QuickPollIdPredicate implements Predicate<QuickPollTimeLineItem> {
    public final String quickPollId;

    public QuickPollIdPredicate(String quickPollId) {
        this.quickPollId = quickPollId;
    }

    @Override
    public boolean test(QuickPollTimeLineItem item) {
        return item.id.equals(quickPollId);
    }
}
