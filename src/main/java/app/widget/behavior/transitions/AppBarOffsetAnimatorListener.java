/*
 * Moves an app bar from an integer animation. On each frame it sets the behavior's top and bottom
 * offset to the animated value, then runs the behavior's child layout again for the bar inside its
 * coordinator parent.
 */
package app.widget.behavior.transitions;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetAnimatorListener
implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout.Behavior behavior;
    public final AppBarLayout appBarLayout;

    public AppBarOffsetAnimatorListener(AppBarLayout.Behavior behavior, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.behavior.setTopAndBottomOffset((Integer) animation.getAnimatedValue());
        // The bar's parent must be a CoordinatorLayout; otherwise this cast throws on the first
        // frame.
        CoordinatorLayout parent = (CoordinatorLayout) this.appBarLayout.getParent();
        this.behavior.onLayoutChild(parent, this.appBarLayout,
                ViewCompat.getLayoutDirection(this.appBarLayout));
    }
}
