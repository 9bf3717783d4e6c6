/*
 * Restarts a LevelAnimationView's animation when a run ends by posting the owner's loopRunnable,
 * but only while its loopAnimation flag is set.
 */
package app.sip.pbx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {

    public final LevelAnimationView owner;

    public AnimationEndListener(LevelAnimationView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.loopAnimation) {
            owner.post(owner.loopRunnable);
        }
    }
}
