/*
 * Supplies the hidden status of a post's details, reading it from the details' hidden field on
 * every get call rather than caching it.
 */
package app.ui.callbacks;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.timeline.TimelineDetails;

public final class HiddenStatusSupplier2 implements Supplier<Boolean> {

    public final TimelineDetails details;

    public HiddenStatusSupplier2(TimelineDetails details) {
        this.details = details;
    }

    @Override
    public final Boolean get() {
        TimelineDetails details = this.details;
        return details.hidden.status();
    }
}
