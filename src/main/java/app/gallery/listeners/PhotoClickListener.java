/*
 * Forwards a tap on a gallery photo to the adapter's item click listener. It passes the adapter's
 * current item list along with the photo and the position captured when this listener was created.
 */
package app.gallery.listeners;

import android.view.View;

import com.brivivel.android.app.adapters.gallery.PhotosAdapter;
import com.brivivel.android.app.model.features.items.Photo;

public final class PhotoClickListener implements View.OnClickListener {

    public final PhotosAdapter adapter;
    public final Photo photo;
    public final int position;

    public PhotoClickListener(PhotosAdapter adapter, Photo photo, int position) {
        this.adapter = adapter;
        this.photo = photo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClickListener.onItemClick(adapter.getItems(), photo, position);
    }
}
