/*
 * Repeats a photo load when clicked, passing back the holder, URI, overlay flag and position it
 * was built with. PhotoLoadErrorConsumer creates it after a failed load and sets it on the
 * holder's image.
 */
package app.timeline;

import android.net.Uri;
import android.view.View;

import com.brivivel.android.app.adapters.timeline.PhotosPagerAdapter;

/**
 * Loads the photo again after a failed attempt.
 */
public final class PhotoRetryClickListener implements View.OnClickListener {

    public final PhotosPagerAdapter adapter;
    public final PhotosPagerAdapter.ViewHolder viewHolder;
    public final Uri uri;
    public final boolean showOverlay;
    public final int position;

    public PhotoRetryClickListener(PhotosPagerAdapter adapter, PhotosPagerAdapter.ViewHolder viewHolder, Uri uri, boolean showOverlay, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.uri = uri;
        this.showOverlay = showOverlay;
        this.position = position;
    }

    @Override
    public final void onClick(final View ignore) {
        // The clicked view is not used; everything the load needs comes from the fields stored at
        // construction.
        adapter.loadPhoto(viewHolder, uri, showOverlay, position);
    }
}
