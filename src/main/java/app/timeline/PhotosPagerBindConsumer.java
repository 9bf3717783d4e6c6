/*
 * Handles a notification for one pager page by hiding that page's progress bar. Only when the
 * captured loaded flag is false does it also attach a PhotoItemClickListener carrying the adapter
 * and page position. The notification value itself is ignored.
 */
package app.timeline;

import com.brivivel.android.app.adapters.timeline.PhotosPagerAdapter;

import io.reactivex.rxjava3.functions.Consumer;

public final class PhotosPagerBindConsumer implements Consumer {

    public final PhotosPagerAdapter adapter;
    public final PhotosPagerAdapter.ViewHolder holder;
    public final boolean loaded;
    public final int position;

    public PhotosPagerBindConsumer(PhotosPagerAdapter adapter, PhotosPagerAdapter.ViewHolder holder, boolean loaded,
                                   int position) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.loaded = loaded;
        this.position = position;
    }

    @Override
    public final void accept(Object notification) {
        PhotosPagerAdapter adapter = this.adapter;
        PhotosPagerAdapter.ViewHolder holder = this.holder;
        boolean loaded = this.loaded;
        int position = this.position;
        // This runs before the flag is checked, so the progress bar is hidden in both cases.
        holder.progressBar.hide();
        // When loaded is true, any click listener already on the image view is left as it was.
        if (!loaded) {
            holder.imageView.setOnClickListener(new PhotoItemClickListener(adapter, position));
        }
    }
}
