/*
 * Cancellable that stops any pending Picasso load targeting one ImageView.
 */
package app.ui.helpers;

import android.widget.ImageView;

import com.brivivel.android.app.utils.images.PicassoProvider;

import io.reactivex.rxjava3.functions.Cancellable;

public final class ImageCancelAction implements Cancellable {
    public final ImageView imageView;

    public ImageCancelAction(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void cancel() {
        // Picasso cancels by target view, so cancelling through this view drops whatever request
        // is bound to it at that moment.
        PicassoProvider.get().cancelRequest(imageView);
    }
}
