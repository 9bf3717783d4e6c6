/*
 * On click, opens the details for the attached-photo holder reached through the captured load
 * callback's outer reference; the clicked view is ignored.
 */
package app.timeline;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.AttachedPhotoLoadCallback;
import com.brivivel.android.app.adapters.timeline.AttachedPhotoViewHolder;

public final class AttachedPhotoClickListener implements View.OnClickListener {

    public final AttachedPhotoLoadCallback holder;

    public AttachedPhotoClickListener(AttachedPhotoLoadCallback holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AttachedPhotoViewHolder.openDetailsOf(this.holder.outer);
    }
}
