/*
 * On click, starts loading the image at the captured URI into the photo holder behind the
 * callback, using the captured context. The fromCache flag is fixed at construction and passed
 * through unchanged, so every click on this listener repeats the same kind of load.
 */
package app.timeline;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.brivivel.android.app.adapters.timeline.PhotoLoadCallback;
import com.brivivel.android.app.adapters.timeline.PhotoViewHolder;

public final class PhotoFullClickListener implements View.OnClickListener {

    public final PhotoLoadCallback holder;
    public final Context context;
    public final Uri uri;
    public final boolean fromCache;

    public PhotoFullClickListener(PhotoLoadCallback holder, Context context, Uri uri, boolean fromCache) {
        super();
        this.holder = holder;
        this.context = context;
        this.uri = uri;
        this.fromCache = fromCache;
    }

    @Override
    public final void onClick(View view) {
        PhotoViewHolder.startImageLoad(this.holder.outer, this.context, this.uri, this.fromCache);
    }
}
