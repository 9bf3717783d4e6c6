/*
 * Supplies whether a timeline item is visible, computed on each get call as the negation of its
 * content's hidden status.
 */
package app.ads.order;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

public final class NotHiddenSupplier implements Supplier<Boolean> {
    public final AbstractTimeLineContentItem item;
    @Override
    public final Boolean get() {
        // Dereferences item, its content and hidden in turn, so a null at any step throws
        // NullPointerException.
        return Boolean.valueOf(!item.getContent().hidden.status());
    }

    public NotHiddenSupplier(AbstractTimeLineContentItem item) {
        this.item = item;
    }
}
