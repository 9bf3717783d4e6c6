/*
 * Sends each frame of a value animation to the swipe menu's onDrawMenu, so the menu is redrawn at
 * every animated position.
 */
package app.recyclerview.swipe;

import android.animation.ValueAnimator;

import com.brivivel.android.app.widget.recyclerview.swipe.SwipeMenuContainer;

public final class SwipeMenuAnimatorListener
implements ValueAnimator.AnimatorUpdateListener {

    public final SwipeMenuContainer swipeMenu;

    public SwipeMenuAnimatorListener(SwipeMenuContainer swipeMenu) {
        this.swipeMenu = swipeMenu;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator; any other value type throws ClassCastException.
        this.swipeMenu.onDrawMenu((Float) animation.getAnimatedValue());
    }
}
