/*
 * Click listener that runs the view holder's bind again for the photo captured at construction, so
 * a tap redraws the holder from that photo's data.
 */
package app.gallery.listeners;

import android.view.View;

import com.brivivel.android.app.adapters.gallery.PhotosAdapter;
import com.brivivel.android.app.model.features.items.Photo;

public final class PhotoBindClickListener implements View.OnClickListener {

    public final PhotosAdapter.ViewHolder holder;
    public final Photo photo;

    public PhotoBindClickListener(PhotosAdapter.ViewHolder holder, Photo photo) {
        this.holder = holder;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        holder.onBindData(photo);
    }
}
