package app.sheet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

import us.zoom.androidlib.material.ZMViewPagerBottomSheetBehavior;

/**
 * Links a ViewPager with the {@link ZMViewPagerBottomSheetBehavior} of a bottom sheet view.
 * After each page selection, the behavior's scrolling child reference is looked up again.
 */
public class BottomSheetPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final ViewPager viewPager;
    public final ZMViewPagerBottomSheetBehavior<View> behavior;

    public BottomSheetPageListener(final ViewPager viewPager, View bottomSheet) {
        this.viewPager = viewPager;
        behavior = ZMViewPagerBottomSheetBehavior.c(bottomSheet);
    }

    @Override public void onPageSelected(final int position) {
        // Posting defers the lookup until queued UI work for the page change has run.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                View scrollingChild = behavior.b(behavior.o.get());
                // A fresh WeakReference each selection, so the child is never held strongly.
                behavior.p = new WeakReference<>(scrollingChild);
            }
        });
    }

}
