/*
 * On click, has the attached-photo holder behind the captured callback load the image at the
 * captured URI. Both fields are final, so a different URI needs a new listener.
 */
package app.timeline;

import android.net.Uri;
import android.view.View;

import com.brivivel.android.app.adapters.timeline.AttachedPhotoLoadCallback;
import com.brivivel.android.app.adapters.timeline.AttachedPhotoViewHolder;

public final class AttachedPhotoUriClickListener implements View.OnClickListener {

    public final AttachedPhotoLoadCallback holder;
    public final Uri uri;

    public AttachedPhotoUriClickListener(AttachedPhotoLoadCallback holder, Uri uri) {
        this.holder = holder;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        AttachedPhotoLoadCallback callback = this.holder;
        Uri uri = this.uri;
        AttachedPhotoViewHolder.loadImageOf(callback.outer, uri);
    }
}
