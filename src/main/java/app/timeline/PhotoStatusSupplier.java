/*
 * Each get call returns the status stored in the captured photo's hidden entry data. The value is
 * read when get runs, not when the supplier is built, so it reflects the entry as it is then.
 */
package app.timeline;

import androidx.core.util.Supplier;

import com.brivivel.android.app.adapters.timeline.PhotoViewHolder;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;

public final class PhotoStatusSupplier implements Supplier {

    public final TimeLinePhoto photo;

    public PhotoStatusSupplier(TimeLinePhoto photo) {
        this.photo = photo;
    }

    @Override
    public final Object get() {
        TimeLinePhoto photo = this.photo;
        int defaultPosition = PhotoViewHolder.DEFAULT_POSITION;
        return photo.entry.hidden.status();
    }
}
