/*
 * Reports whether the held item, which must be a timeline post, has text after trimming
 * whitespace.
 */
package app.timeline.rx;

import android.text.TextUtils;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLinePost;

public final class PostTextPresentSupplier implements Supplier<Boolean> {

    public final AbstractTimeLineContentItem item;

    public PostTextPresentSupplier(AbstractTimeLineContentItem item) {
        this.item = item;
    }

    @Override
    public Boolean get() {
        // The cast throws ClassCastException for a non-post item. Text made only of whitespace,
        // such as two spaces, trims to an empty string and yields false.
        return !TextUtils.isEmpty(((TimeLinePost) item).entry.attrs.text.trim());
    }
}
