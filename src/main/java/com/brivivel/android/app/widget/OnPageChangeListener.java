/*
 * Reports ViewPager2 page selections along with whether a user swipe caused them, which it infers
 * from scroll-state transitions. Subclasses implement the two-argument onPageSelected.
 */
package com.brivivel.android.app.widget;

import androidx.viewpager2.widget.ViewPager2;

public abstract class OnPageChangeListener extends ViewPager2.OnPageChangeCallback {

    private int previousState;
    private boolean userScrollChange;

    @Override
    public void onPageScrollStateChanged(final int state) {
        // Dragging followed by settling marks a user swipe. Settling followed by idle clears the
        // flag once the page comes to rest.
        if (previousState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING) {
            userScrollChange = true;
        } else if (previousState == ViewPager2.SCROLL_STATE_SETTLING && state == ViewPager2.SCROLL_STATE_IDLE) {
            userScrollChange = false;
        }
        previousState = state;
    }

    @Override
    public void onPageSelected(final int position) {
        onPageSelected(position, userScrollChange);
    }

    public abstract void onPageSelected(int position, boolean changedByUser);
}
