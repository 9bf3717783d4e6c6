/*
 * Marks timeline items whose ids appear in a set of hidden ids as hidden, changing their entries
 * in place and returning the same list.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;
import java.util.Set;

public final class HiddenContentMarker implements BiFunction<List<AbstractTimeLineContentItem>, Set<String>, List<AbstractTimeLineContentItem>> {

    public static final HiddenContentMarker INSTANCE = new HiddenContentMarker();

    @Override
    public List<AbstractTimeLineContentItem> apply(
            List<AbstractTimeLineContentItem> abstractTimeLineContentItems, Set<String> set) {
        // An empty set skips the loop entirely and leaves every item untouched.
        if (!set.isEmpty()) {
            for (AbstractTimeLineContentItem item : abstractTimeLineContentItems) {
                // A display group is matched photo by photo. Each photo id is checked separately,
                // and only the entries of matching photos are hidden, not the group itself.
                if (item instanceof TimeLineDisplayGroup) {
                    TimeLineDisplayGroup group = (TimeLineDisplayGroup) item;
                    for (TimeLinePhoto photo : group.entry) {
                        if (set.contains(photo.id)) {
                            AbstractTimeLineContentEntry content = photo.entry;
                            // The hidden field is replaced by the result of withStatus(true), so
                            // the entry's hidden value must be non-null here.
                            content.hidden = content.hidden.withStatus(true);
                        }
                    }
                } else {
                    // Other items are matched by the id of their content entry. For example, with
                    // the set {"a"}, an item whose content id is "a" gets hidden.
                    if (set.contains(item.getContent().id)) {
                        AbstractTimeLineContentEntry content = item.getContent();
                        content.hidden = content.hidden.withStatus(true);
                    }
                }
            }
        }
        // The input list itself is returned with its entries mutated, not a copy.
        return abstractTimeLineContentItems;
    }
}
