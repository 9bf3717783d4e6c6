package app.timeline.rx;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Check for items with no content to filter out
 */
public final class ItemHasContentFilter implements Predicate<AbstractTimeLineContentItem> {

    public static final ItemHasContentFilter INSTANCE = new ItemHasContentFilter();

    @Override
    public boolean test(AbstractTimeLineContentItem item) {
        boolean notEmpty = true;
        // A post passes only when its text is non-blank after trimming. A null along the path
        // counts as empty.
        if (item instanceof TimeLinePost) {
            // entry can actually be empty
            notEmpty = Utils.nullSafe(new PostTextPresentSupplier(item), Boolean.FALSE);
        } else if (item instanceof TimeLineDisplayGroup) {
            final TimeLineDisplayGroup displayGroup = (TimeLineDisplayGroup) item;
            // The result is assigned to notEmpty, so a display group passes this filter only
            // when it is not empty.
            notEmpty = Utils.nullSafe(new GroupNotEmptySupplier(displayGroup), Boolean.FALSE);
        } else {
            // any other item passes unless it is null
            notEmpty = item != null;
        }

        return notEmpty;
    }
}
