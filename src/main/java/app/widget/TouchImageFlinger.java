/*
 * Runs one step of a fling on a TouchImageView. Unless f0 is set, it calls computeScrollOffset on
 * d0, copies the current x and y into l and t, clamps them against j0's size and f times i0's a
 * and b, and redraws. It then reposts itself through e0 after 40 ms until the scroll ends or a
 * clamp is hit.
 */
package app.widget;

import android.graphics.Rect;

import us.zoom.androidlib.widget.TouchImageView;

/**
 * Flings the image when needed
 */
public class TouchImageFlinger implements Runnable {
    public final TouchImageView imageView;

    public TouchImageFlinger(TouchImageView imageView) {
        this.imageView = imageView;
    }

    public void run() {
        // A true f0 ends the chain, since no further task is posted.
        if(imageView.f0) return;

        boolean keepFlinging = false;
        Rect bounds = imageView.j0;
        if (bounds != null && imageView.i0 != null && imageView.d0.computeScrollOffset()) {
            boolean isRestricting = false;

            // Apply scroller offset
            imageView.l = imageView.d0.getCurrX();
            // Keeps l between j0.width() minus f times i0.a and 0. With width 500, f 2 and a 400,
            // the range is -300 to 0, so -350 becomes -300.
            if (imageView.l > 0) {
                imageView.l = 0;
                isRestricting = true;
            }else if (imageView.l + (float)(imageView.f * imageView.i0.a) < imageView.j0.width()) {
                imageView.l = imageView.j0.width() - (float)(imageView.f * imageView.i0.a);
                isRestricting = true;
            }

            imageView.t = imageView.d0.getCurrY();
            if (imageView.t > 0) {
                imageView.t = 0;
                isRestricting = true;
            }else if (imageView.t + (float)(imageView.f * imageView.i0.b) < imageView.j0.height()) {
                imageView.t = imageView.j0.height() - (float)(imageView.f * imageView.i0.b);
                isRestricting = true;
            }

            imageView.invalidate();

            // Should we stop?
            if (isRestricting)
                imageView.g( 0 );

            // A clamp on either axis calls g(0) and stops the reposting, as does a scroller that
            // has finished.
            keepFlinging = !isRestricting;
        }

        // Post another task only while the scroller is still running unrestricted
        if(keepFlinging)
            imageView.e0.postDelayed(new TouchImageFlinger(imageView), 40 );
    }

}
