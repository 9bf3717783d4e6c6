/*
 * RxJava consumer that writes each emitted progress value into the holder's progress view.
 */
package app.gallery.listeners;

import com.brivivel.android.app.adapters.gallery.PhotosAdapter;

import io.reactivex.rxjava3.functions.Consumer;

public final class PhotoProgressConsumer implements Consumer<Integer> {

    public final PhotosAdapter.ViewHolder holder;

    public PhotoProgressConsumer(PhotosAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Values above 90 are capped, so an emission of 95 or 100 shows 90; values of 90 or less pass
     * through unchanged.
     */
    @Override
    public void accept(Integer progress) {
        // show progress
        holder.vProgress.setProgressValue(Math.min(90, progress));
    }
}
