/*
 * Glide request listener for GIF loads that keeps no reference to the view passed in and does no
 * handling of its own for either outcome.
 */
package app.chat.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zipow.videobox.view.ZMGifView;

public class GifRequestListener implements RequestListener<GifDrawable> {
    public GifRequestListener(ZMGifView view) {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its default failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the drawable to the target as usual.
        return false;
    }
}
