/** Stand-in for the Zoom SDK class us.zoom.androidlib.material.ZMViewPagerBottomSheetPageListener (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.material;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/** On a page change, points the sheet's behavior at the nested scrolling child of the shown page. */
public class ZMViewPagerBottomSheetPageListener extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPager viewPager;
    private final ZMViewPagerBottomSheetBehavior<View> behavior;

    public ZMViewPagerBottomSheetPageListener(ViewPager viewPager, View bottomSheet) {
        this.viewPager = viewPager;
        this.behavior = ZMViewPagerBottomSheetBehavior.c(bottomSheet);
    }

    @Override
    public void onPageSelected(int position) {
        View page = viewPager.getChildAt(Math.min(position, viewPager.getChildCount() - 1));
        behavior.p = new WeakReference<>(behavior.b(page));
    }
}
