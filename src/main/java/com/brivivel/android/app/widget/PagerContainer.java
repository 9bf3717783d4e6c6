/*
 * Wraps a ViewPager that must be its first child and turns off child clipping on both views, so
 * neighbouring pages can draw outside the pager's bounds. It listens to the pager for the scroll
 * state and the selected position, and redraws itself while a scroll is under way. Touches on the
 * container are shifted so the initial touch lands at the container's center, then passed to the
 * pager.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    public boolean scrolling = false;
    private int selectItemPosition = 0;

    private Point mCenter = new Point();
    private Point mInitialTouch = new Point();

    private ViewPager mPager;

    public PagerContainer(Context context) {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setClipChildren(false);
    }

    public int getSelectItemPosition() {
        return selectItemPosition;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        try {
            // Any failure in this block, such as a missing child or a child that is not a
            // ViewPager, is rethrown as IllegalStateException.
            mPager = (ViewPager) getChildAt(0);
            mPager.addOnPageChangeListener(this);
            mPager.setClipChildren(false);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Invalidates only while the pager is not idle, so pages drawn past the pager's edges are
        // redrawn as they move.
        if (scrolling)
            invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selectItemPosition = position;
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        mCenter.x = w / 2;
        mCenter.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mInitialTouch.x = (int) ev.getX();
            mInitialTouch.y = (int) ev.getY();
        }

        // Every event in a gesture is shifted by the delta taken at ACTION_DOWN. For example,
        // center (200,100) and a touch-down at (50,80) move every point by (150,20).
        ev.offsetLocation(mCenter.x - mInitialTouch.x, mCenter.y - mInitialTouch.y);

        return mPager.dispatchTouchEvent(ev);
    }

    public void refreshPageSelected() {
        // Resets only the stored position to 0; the pager's current item is left as it is.
        onPageSelected(0);
    }
}
