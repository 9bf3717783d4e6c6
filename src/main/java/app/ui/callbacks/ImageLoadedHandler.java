/*
 * Shows a loaded bitmap in the zoomable image view and then hides the progress indicator.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.reactivex.rxjava3.functions.Consumer;

public final class ImageLoadedHandler implements Consumer<Bitmap> {

    public final SubsamplingScaleImageView imageView;
    public final MaterialProgressView progressView;

    public ImageLoadedHandler(SubsamplingScaleImageView subsamplingScaleImageView, MaterialProgressView materialProgressView) {
        this.imageView = subsamplingScaleImageView;
        this.progressView = materialProgressView;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        SubsamplingScaleImageView imageView = this.imageView;
        MaterialProgressView progressView = this.progressView;
        // ImageSource.cachedBitmap tells the view the bitmap is held elsewhere, such as in a
        // cache, so the view does not recycle it when done.
        imageView.setImage(ImageSource.cachedBitmap(bitmap));
        progressView.hide();
    }
}
