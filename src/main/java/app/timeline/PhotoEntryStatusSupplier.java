/*
 * Each get call reads the status of the captured photo's hidden entry data at that moment, so the
 * value is not cached.
 */
package app.timeline;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.timeline.TimeLinePhoto;

public final class PhotoEntryStatusSupplier implements Supplier {
    public final TimeLinePhoto photo;

    public PhotoEntryStatusSupplier(TimeLinePhoto photo) {
        super();
        this.photo = photo;
    }

    @Override
    public final Object get() {
        return this.photo.entry.hidden.status();
    }
}
