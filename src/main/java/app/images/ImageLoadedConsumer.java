/*
 * Shows a loaded bitmap on a fullscreen photo page: it hides the progress wheel, gives the bitmap
 * to the zoomable image view, and sets the zoom limits from the scale the view reports.
 */
package app.images;

import android.graphics.Bitmap;

import com.brivivel.android.app.adapters.FullscreenPhotoPagerAdapter;
import com.davemorrissey.labs.subscaleview.ImageSource;

import io.reactivex.rxjava3.functions.Consumer;

public final class ImageLoadedConsumer implements Consumer {
    public final FullscreenPhotoPagerAdapter.ViewHolder viewHolder;

    public ImageLoadedConsumer(FullscreenPhotoPagerAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        FullscreenPhotoPagerAdapter.ViewHolder viewHolder = this.viewHolder;
        Bitmap bitmap = (Bitmap) obj;
        viewHolder.progressWheel.hide();
        viewHolder.imageView.setImage(ImageSource.cachedBitmap(bitmap));
        // Example: if the image is shown at scale 0.4, a double tap zooms to 0.8 and pinching
        // cannot shrink it below 0.4.
        float scale = viewHolder.imageView.getScale();
        viewHolder.imageView.setDoubleTapZoomScale(scale * 2.0f);
        viewHolder.imageView.setMinScale(scale);
    }
}
