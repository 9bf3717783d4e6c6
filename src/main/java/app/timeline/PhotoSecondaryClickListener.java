/*
 * On click, opens the photo screen for the holder reached through the captured callback's outer
 * reference. It uses the context captured at construction, not the context of the clicked view.
 */
package app.timeline;

import android.content.Context;
import android.view.View;

import com.brivivel.android.app.adapters.timeline.PhotoLoadCallback;
import com.brivivel.android.app.adapters.timeline.PhotoViewHolder;

public final class PhotoSecondaryClickListener implements View.OnClickListener {

    public final PhotoLoadCallback holder;
    public final Context context;

    public PhotoSecondaryClickListener(PhotoLoadCallback holder, Context context) {
        super();
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        PhotoViewHolder.openPhotoScreenOf(this.holder.outer, this.context);
    }
}
