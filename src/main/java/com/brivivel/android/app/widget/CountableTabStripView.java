/*
 * Draws a horizontally scrollable tab strip on a Canvas and keeps it in step with a ViewPager.
 * Each tab shows a label and a count inside a circle. Page swipes update the current position and
 * fraction, and an OverScroller animates scrollX so the active tab is centred. Touch gestures move
 * scrollX directly, fling it through the same scroller, or select a page on tap.
 * setCountableTabAdapter must be called before setViewPager, because loading the data reads labels
 * from that adapter.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import com.brivivel.android.app.utils.Utils;

public class CountableTabStripView extends View {

    /**
     * Supplies the label and count text for each position; both are read once per data change and
     * cached in tabTexts and tabCounts.
     */
    public interface CountableTabAdapter {
        String getTabText(int position);
        String getTabCountText(int position);
    }

    public class PagerAdapterObserver extends DataSetObserver {

        /**
         * Tracks whether the observer is on the pager's adapter, so attach and detach never
         * register it twice or unregister it when it is not registered.
         */
        public boolean registered = false;

        @Override
        public void onChanged() {
            // Reloads the tab count and strings and re-measures tab widths.
            notifyDataSetChanged();
        }
    }

    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the pager settles, the current tab is scrolled to its centred position with no
            // extra offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(
                        pager.getCurrentItem(),
                        0
                );
            }
            updateSelection(pager.getCurrentItem());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            int scrollOffset = 0;
            if (tabsCount > 0) {
                // Turns swipe progress into pixels of one tab, e.g. offset 0.5 with tabWidth 200
                // gives 100.
                scrollOffset = (int) (positionOffset * tabWidth);
            }
            scrollToChild(position, scrollOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Stops any running fling or scroll animation so a touch holds the strip still;
            // returning true lets the detector deliver the rest of the gesture.
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The velocity is negated because a leftward finger flick, with negative velocity,
            // must increase scrollX; the result is bounded to 0 through totalWidth minus the view
            // width.
            scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, totalWidth - getMeasuredWidth(), 0, 0);
            invalidate();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is positive when the finger moves left, so adding it shifts the content
            // left; the two checks below clamp it to the scrollable range.
            scrollX += distanceX;
            if (scrollX < 0) {
                scrollX = 0;
            }
            if (scrollX > totalWidth - getMeasuredWidth()) {
                scrollX = totalWidth - getMeasuredWidth();
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Maps the tap to content coordinates and then to a tab index, e.g. scrollX 150, x 90
            // and tabWidth 120 give 240 / 120 = 2.
            int itemClickId = (int) (scrollX + e.getX()) / tabWidth;
            // Caps the index for taps to the right of the last tab, which can happen when the tabs
            // are narrower than the view.
            itemClickId = Math.min(itemClickId, tabsCount - 1);
            pager.setCurrentItem(itemClickId);
            return true;
        }
    }

    private PagerAdapterObserver adapterObserver;
    private GestureDetectorCompat gestureDetector;
    private PageListener pageListener;
    private OverScroller scroller;

    private CountableTabAdapter countableTabAdapter;
    private ViewPager pager;
    private Rect textBounds;
    private Paint textPaint;
    private Paint countPaint;
    private Paint countBgPaint;
    private Paint selectionIndPaint;
    private float countBgSize;
    private float indicatorHeight;
    private float indicatorWidth;
    private float textHorizontalPadding;
    private float tabVerticalPadding;
    private int countBgColor;
    private int countBgSelectionColor;
    private int countColor;
    private int countSelectionColor;
    /**
     * Last target given to the scroller, so repeated onPageScrolled calls with the same target do
     * not restart the animation.
     */
    private int lastScrollX;
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * Current horizontal content offset in pixels, written by the gestures and, while an animation
     * runs, by onDraw from the scroller.
     */
    private int scrollX;
    private int selected;
    private int tabsCount;
    private int tabWidth;
    private int textColor;
    private int textSelectionColor;
    private int totalWidth;
    private Path selectionIndPath;
    private String[] tabCounts;
    private String[] tabTexts;

    private int backgroundColor;
    private int foregroundColor;

    /**
     * Draws an upward triangle centred between left and right, with its base on bottom; alpha from
     * 0 to 1 is scaled to the paint's 0 to 255.
     */
    private void drawSelectionIndicator(Canvas canvas, float bottom, float left, float right, float alpha) {
        selectionIndPaint.setAlpha((int) (alpha * 255));
        // Centre of the span minus half the base, e.g. left 0, right 200 and indicatorWidth 22
        // give 89.
        float indicatorLeft = (right - left) / 2 + left - indicatorWidth / 2;
        selectionIndPath.reset();
        selectionIndPath.moveTo(indicatorLeft, bottom);
        selectionIndPath.rLineTo(indicatorWidth / 2, -indicatorHeight);
        selectionIndPath.rLineTo(indicatorWidth / 2, indicatorHeight);
        selectionIndPath.close();
        canvas.drawPath(selectionIndPath, selectionIndPaint);
    }

    private void measureTabSize() {
        // Tabs are at least 64dp wide and grow to share the view evenly, e.g. width 1080 with 3
        // tabs gives 360 each, while 30 tabs stay at 64dp and totalWidth exceeds the view, which
        // makes the strip scrollable.
        tabWidth = Utils.dipToPixels(getContext(), 64);
        if (tabsCount > 0) {
            tabWidth = Math.max(tabWidth, getMeasuredWidth() / tabsCount);
        } else {
            tabWidth = getMeasuredWidth();
        }
        // Never less than the view width, so the scroll limit totalWidth minus the width is never
        // negative.
        totalWidth = Math.max(tabWidth * tabsCount, getMeasuredWidth());
    }

    private void notifyDataSetChanged() {
        // Requires the pager to be set; the count comes from its adapter, not from the tab
        // adapter.
        tabsCount = pager.getAdapter().getCount();
        measureTabSize();
        // New arrays are allocated each time, so onDraw can index them for every position below
        // tabsCount.
        tabTexts = new String[tabsCount];
        tabCounts = new String[tabsCount];
        for (int i = 0; i < tabsCount; i++) {
            tabTexts[i] = countableTabAdapter.getTabText(i);
            tabCounts[i] = countableTabAdapter.getTabCountText(i);
        }
    }

    /**
     * Computes the scroll that centres tab childId, shifted by offset pixels, and animates to it
     * from the current scrollX.
     */
    private void scrollToChild(int childId, int offset) {
        if (tabsCount == 0) {
            return;
        }

        int newScrollX = childId * tabWidth + offset;
        // The first tab at zero offset stays left-aligned, and every other tab is centred, e.g.
        // width 1080, tabWidth 200 and childId 3 give 600 - (540 - 100) = 160.
        if (childId > 0 || offset > 0) {
            newScrollX -= (getMeasuredWidth() / 2 - tabWidth / 2);
        }

        if (newScrollX < 0) {
            newScrollX = 0;
        }
        if (newScrollX > totalWidth - getMeasuredWidth()) {
            newScrollX = totalWidth - getMeasuredWidth();
        }

        // The animation restarts only when the target changes, and it always starts from where
        // scrollX is now.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scroller.startScroll(scrollX, 0, newScrollX - scrollX, 0);
            invalidate();
        }
    }

    /**
     * Every colour derives from the foreground and background colours: unselected text is the
     * foreground at 64% alpha, and a selected count is drawn in the background colour on a solid
     * foreground circle.
     */
    private void updateColors() {
        textColor = Utils.applyAlphaToColor(foregroundColor, 0.64f);
        countColor = textColor;

        textSelectionColor = foregroundColor;
        countSelectionColor = backgroundColor;

        countBgColor = Utils.applyAlphaToColor(foregroundColor, 0.08f);
        countBgSelectionColor = foregroundColor;

        selectionIndPaint.setColor(foregroundColor);
        invalidate();
    }

    private void updateSelection(int selected) {
        this.selected = selected;
        invalidate();
    }

    public CountableTabStripView(Context context) {
        this(context, null);
    }

    public CountableTabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));

        countPaint = new Paint();
        countPaint.setAntiAlias(true);
        countPaint.setTypeface(typeface);
        countPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, displayMetrics));

        countBgPaint = new Paint();
        countBgPaint.setAntiAlias(true);

        selectionIndPaint = new Paint();
        selectionIndPaint.setAntiAlias(true);

        // Fixed dp sizes are converted to pixels once, using the display metrics.
        countBgSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
        tabVerticalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, displayMetrics);
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        indicatorWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, displayMetrics);
        textHorizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        textBounds = new Rect();
        selectionIndPath = new Path();

        pageListener = new PageListener();

        scroller = new OverScroller(context);
        adapterObserver = new PagerAdapterObserver();
        gestureDetector = new GestureDetectorCompat(context, new GestureListener());

        // Both base colours are still 0 here, so colours are only meaningful after the setters
        // run.
        updateColors();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the adapter observer after a re-attach, and only when a pager has been set.
        if (pager != null && !adapterObserver.registered) {
            pager.getAdapter().registerDataSetObserver(adapterObserver);
            adapterObserver.registered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pager != null && adapterObserver.registered) {
            pager.getAdapter().unregisterDataSetObserver(adapterObserver);
            adapterObserver.registered = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsCount == 0) {
            return;
        }

        // Advances a running fling or scroll animation; when none is running, scrollX keeps the
        // value the gestures gave it.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
        }
        canvas.save();
        // Shifts the canvas so that tabs, circles and indicators are drawn in content coordinates.
        canvas.translate(-scrollX, 0);
        int wid = getMeasuredWidth();
        int hei = getMeasuredHeight();
        for (int i = 0; i < tabsCount; i++) {
            int translation = i * tabWidth;
            // Skips tabs that lie wholly outside the visible window.
            if (translation > scrollX + wid || translation + tabWidth < scrollX) {
                continue;
            }
            String text = tabTexts[i];
            String count = tabCounts[i];

            // textBounds is shared between label and count, so each height is read before the next
            // call overwrites it.
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            int textHeight = textBounds.height();
            int textWidth = (int) textPaint.measureText(text);

            countPaint.getTextBounds(count, 0, count.length(), textBounds);
            int countHeight = textBounds.height();
            int countWidth = (int) countPaint.measureText(count);

            int textToChangeWidth = textWidth + (int) textHorizontalPadding;
            // Centres the group of label, padding and the wider of the count text and the circle
            // diameter within the tab.
            float startDrawX = translation + tabWidth / 2f - (Math.max(countWidth, (int) countBgSize) + textToChangeWidth) / 2f;

            textPaint.setColor(selected == i ? textSelectionColor : textColor);
            canvas.drawText(text, startDrawX, (textHeight + hei) / 2f, textPaint);

            float countOffsetX = startDrawX + textWidth + textHorizontalPadding;
            // The circle radius is half the diagonal of the count's bounds but never less than
            // countBgSize / 2, so long counts enlarge the circle.
            float r = (float) Math.sqrt(countWidth * countWidth + countHeight * countHeight) * .5f;
            r = Math.max(countBgSize / 2, r);
            countBgPaint.setColor(selected == i ? countBgSelectionColor : countBgColor);
            canvas.drawCircle(countOffsetX + countWidth / 2f, hei / 2f, r, countBgPaint);

            countPaint.setColor(selected == i ? countSelectionColor : countColor);
            canvas.drawText(count, countOffsetX, (countHeight + hei) / 2f, countPaint);
        }

        // The indicator under the current tab fades out as the offset goes from 0 to 1, while the
        // one under the next tab fades in; at offset 0 the second indicator is drawn fully
        // transparent.
        float left = currentPosition * tabWidth;
        drawSelectionIndicator(canvas, hei, left, left + tabWidth, 1f - currentPositionOffset);

        left = (currentPosition + 1) * tabWidth;
        drawSelectionIndicator(canvas, hei, left, left + tabWidth, currentPositionOffset);
        canvas.restore();

        // Keeps redrawing each frame until the scroller finishes.
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is fixed at twice the vertical padding plus the circle size, 13 + 13 + 24 =
        // 50dp, whatever the parent allows.
        int indicatorHeight = (int) (tabVerticalPadding * 2 + countBgSize);
        int heightSpec = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        setMeasuredDimension(getMeasuredWidth(), heightSpec);
        // Tab widths depend on the measured width, so they are recomputed after every measure.
        measureTabSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector only sees an event when View's own handling returns false.
        return super.onTouchEvent(event) || gestureDetector.onTouchEvent(event);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The background colour is kept because selected count text is drawn in it.
        this.backgroundColor = color;
        updateColors();
    }

    public void setCountableTabAdapter(CountableTabAdapter countableTabAdapter) {
        this.countableTabAdapter = countableTabAdapter;
    }

    public void setForegroundColor(int color) {
        this.foregroundColor = color;
        updateColors();
    }

    /**
     * The pager must already have an adapter; this adds the page listener, registers the observer
     * and loads the tab data.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        this.pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        pager.getAdapter().registerDataSetObserver(adapterObserver);
        adapterObserver.registered = true;

        notifyDataSetChanged();
    }
}
