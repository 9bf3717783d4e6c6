/*
 * Starts the drawable's animation when run, but only if it is an AnimatedVectorDrawable. Any other
 * drawable, or null, is left untouched.
 */
package ui.quadanex.menu;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

public final class AnimatedDrawableStarter implements Runnable {

    public final Drawable drawable;

    public AnimatedDrawableStarter(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        final AnimatedVectorDrawable vectorDrawable;
        if (drawable instanceof AnimatedVectorDrawable) {
            vectorDrawable = ((AnimatedVectorDrawable) drawable);
        } else {
            vectorDrawable = null;
        }
        if (vectorDrawable != null) {
            vectorDrawable.start();
        }
    }
}
