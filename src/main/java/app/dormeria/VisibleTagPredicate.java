/*
 * Treats a tag item as visible when it has no hidden marker at all, or when that marker's status
 * is false.
 */
package app.dormeria;

import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class VisibleTagPredicate implements Predicate<BadgeTagListItem> {
    public static final VisibleTagPredicate INSTANCE = new VisibleTagPredicate();

    @Override
    public boolean test(BadgeTagListItem item) {
        return item.hidden() == null || !item.hidden().status();
    }
}
