package app.timeline;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.PhotosPagerAdapter;

/**
 * Forwards a click on a photo page to the adapter's item click listener.
 */
public final class PhotoItemClickListener implements View.OnClickListener {

    public final PhotosPagerAdapter adapter;
    public final int position;

    public PhotoItemClickListener(PhotosPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // Uses the position captured when the listener was built, not the view's current position.
        adapter.itemClickListener.onItemClick(position);
    }
}
