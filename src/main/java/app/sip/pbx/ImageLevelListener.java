/*
 * Copies each animated value onto the owner's levelImage as its drawable level, and skips updates
 * while that image is null.
 */
package app.sip.pbx;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public class ImageLevelListener implements ValueAnimator.AnimatorUpdateListener {

    public final LevelAnimationView owner;

    public ImageLevelListener(LevelAnimationView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ImageView imageView = this.owner.levelImage;
        if (imageView != null) {
            // The cast needs the animator to produce Integer values.
            int animatedValue = (int) animation.getAnimatedValue();
            imageView.setImageLevel(animatedValue);
        }
    }
}
