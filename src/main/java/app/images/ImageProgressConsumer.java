/*
 * Updates a fullscreen photo page's progress wheel with each reported loading percentage.
 */
package app.images;

import com.brivivel.android.app.adapters.FullscreenPhotoPagerAdapter;

import io.reactivex.rxjava3.functions.Consumer;

public final class ImageProgressConsumer implements Consumer {
    public final FullscreenPhotoPagerAdapter.ViewHolder viewHolder;

    public ImageProgressConsumer(FullscreenPhotoPagerAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        FullscreenPhotoPagerAdapter.ViewHolder viewHolder = this.viewHolder;
        Integer num = (Integer) obj;
        // Values are capped at 90, so 45 shows 45 and 97 shows 90; the wheel is hidden by
        // ImageLoadedConsumer once the bitmap arrives.
        viewHolder.progressWheel.setProgressValue(Math.min(90, num.intValue()));
    }
}
