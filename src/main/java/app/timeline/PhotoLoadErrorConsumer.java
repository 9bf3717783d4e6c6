/*
 * Reacts to a failed photo load by hiding the holder's progress bar, showing its retry holder and
 * putting a click listener on the image that repeats the load. It keeps the adapter, holder, URI,
 * overlay flag and position so the retry can call the adapter with the same arguments.
 */
package app.timeline;

import android.net.Uri;
import android.view.View;

import com.brivivel.android.app.adapters.timeline.PhotosPagerAdapter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows the retry holder when a photo fails to load; tapping the image loads it again.
 */
public final class PhotoLoadErrorConsumer implements Consumer<Throwable> {

    public final PhotosPagerAdapter adapter;
    public final PhotosPagerAdapter.ViewHolder viewHolder;
    public final Uri uri;
    public final boolean showOverlay;
    public final int position;

    public PhotoLoadErrorConsumer(PhotosPagerAdapter adapter, PhotosPagerAdapter.ViewHolder viewHolder, Uri uri, boolean showOverlay, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.uri = uri;
        this.showOverlay = showOverlay;
        this.position = position;
    }

    @Override
    public final void accept(final Throwable ignore) {
        viewHolder.progressBar.hide();
        viewHolder.retryHolder.setVisibility(View.VISIBLE);
        // The new listener replaces any click listener already on the image, so after a failure a
        // tap retries the load.
        viewHolder.imageView.setOnClickListener(new PhotoRetryClickListener(adapter, viewHolder, uri, showOverlay, position));
    }
}
