/*
 * Supplier that reports the captured post's hidden status as a boxed Boolean, read fresh on each
 * get(). It dereferences details.hidden directly, so that field must be non-null.
 */
package app.ui.callbacks;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.timeline.TimelineDetails;

public final class HiddenStatusSupplier implements Supplier {
    public final TimelineDetails details;

    public HiddenStatusSupplier(TimelineDetails details) {
        this.details = details;
    }

    @Override
    public final Object get() {
        TimelineDetails details = this.details;
        return Boolean.valueOf(details.hidden.status());
    }
}
