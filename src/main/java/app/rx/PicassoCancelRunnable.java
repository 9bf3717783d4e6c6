/*
 * Runnable that cancels any pending request for the held target on the Picasso instance from
 * PicassoProvider.
 */
package app.rx;

import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.Target;

public final class PicassoCancelRunnable implements Runnable {
    public final Target target;

    @Override
    public final void run() {
        PicassoProvider.get().cancelRequest(target);
    }

    public PicassoCancelRunnable(Target target) {
        this.target = target;
    }
}
