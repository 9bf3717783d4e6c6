/*
 * When run, animates the dialog fragment's closeView trueWidth from closeView.f down to
 * closeView.l over 300 ms with an accelerating curve, skipping views whose width already sits
 * between them or equals l.
 */
package app.sip.pbx;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

import com.zipow.videobox.view.SimpleAnimCloseView;

public class CloseViewWidthAnimator implements Runnable {
    public final SipCallDialogFragment target;

    public CloseViewWidthAnimator(SipCallDialogFragment theTarget) {
        target = theTarget;
    }

    @Override
    public void run() {
        SimpleAnimCloseView closeView = target.closeView;
        if (closeView != null) {
            int width = closeView.getWidth();
            // Animate only when the width is neither mid-range nor already at the collapsed width
            boolean changeW = width > closeView.l && width < closeView.f;
            // Example: with l = 40 and f = 200, widths 120 and 40 skip the animation, while 200 or
            // 0 run it.
            changeW = changeW ? false : !(width == closeView.l);
            if (changeW) {
                // Values start at f, so a view of any other width jumps to f before shrinking.
                ObjectAnimator anim = ObjectAnimator.ofInt(new SimpleAnimCloseView.a(closeView), "trueWidth", new int[]{
                    closeView.f,closeView.l})
                    .setDuration(300);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.start();
            }
        }
    }
}
