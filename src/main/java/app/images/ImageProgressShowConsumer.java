/*
 * Runs when an image load is subscribed to: it resets the fullscreen photo page's progress wheel
 * to 0 and makes it visible, so a reused page never starts from an earlier load's progress.
 */
package app.images;

import com.brivivel.android.app.adapters.FullscreenPhotoPagerAdapter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class ImageProgressShowConsumer implements Consumer {
    public final FullscreenPhotoPagerAdapter.ViewHolder viewHolder;

    public ImageProgressShowConsumer(FullscreenPhotoPagerAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        FullscreenPhotoPagerAdapter.ViewHolder viewHolder = this.viewHolder;
        Disposable disposable = (Disposable) obj;
        viewHolder.progressWheel.setProgressValue(0);
        viewHolder.progressWheel.show();
    }
}
