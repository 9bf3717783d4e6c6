/*
 * Works as an RxJava mapping step that orders badge tags by creation time. A single shared
 * INSTANCE serves all callers because the function holds no state.
 */
package app.settings.callbacks;

import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

public final class BadgeTagsSortFunction implements Function<List<BadgeTagListItem>, List<BadgeTagListItem>> {

    public static final BadgeTagsSortFunction INSTANCE = new BadgeTagsSortFunction();

    @Override
    public final List<BadgeTagListItem> apply(List<BadgeTagListItem> list) {
        // Collections.sort is stable and sorts in place. The same list object is returned,
        // reordered, and an immutable input list throws UnsupportedOperationException.
        Collections.sort(list, Utils.compareBy(BadgeTagListItem::createdAt));
        return list;
    }
}
