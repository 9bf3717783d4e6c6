/*
 * On click, opens the detailed screen for the photo holder reached through the captured callback's
 * outer reference. The context captured at construction is passed along, and the clicked view is
 * not used.
 */
package app.timeline;

import android.content.Context;
import android.view.View;

import com.brivivel.android.app.adapters.timeline.PhotoLoadCallback;
import com.brivivel.android.app.adapters.timeline.PhotoViewHolder;

public final class PhotoCallbackClickListener implements View.OnClickListener {

    public final PhotoLoadCallback holder;
    public final Context context;

    public PhotoCallbackClickListener(PhotoLoadCallback holder, Context context) {
        super();
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        PhotoViewHolder.openDetailedScreenOf(this.holder.outer, this.context);
    }
}
