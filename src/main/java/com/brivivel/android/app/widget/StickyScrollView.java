/*
 * Scrolls a single content child and draws each visible descendant whose tag contains "sticky"
 * pinned at the top once it has scrolled past. When footers are enabled, it also stacks the
 * trailing sticky views at the bottom while they are still below the viewport. findStickyViews
 * collects the tagged views into stickyViews when children are added and on every layout.
 * doTheStickyThing runs after each scroll and layout to choose the stuck view, its push-up offset
 * and the first footer index, and dispatchDraw paints these over the normal content. Touch
 * interception checks the same geometry, so taps on the pinned copies reach the real views through
 * onTouchEvent.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.brivivel.android.app.R;

import java.util.ArrayList;

public class StickyScrollView extends NestedScrollView {
    /**
     * Substring looked for in a view's tag, so a tag such as "sticky-x" also matches.
     */
    public static final String STICKY_TAG = "sticky";
    private static final int DEFAULT_SHADOW_HEIGHT = 10; // dp
    /**
     * Touch state set in onInterceptTouchEvent on ACTION_DOWN and read in onTouchEvent;
     * footerTouchOffset is the height of the footers and dividers stacked below the touched
     * footer.
     */
    public boolean isStickyHeaderTouched = false;
    public int touchedFooterIndex = -1;
    public int footerTouchOffset = 0;
    /**
     * How far the stuck view is pushed up, 0 or negative.
     */
    private float stickyViewTopOffset;
    /**
     * Stuck view's left edge inside the content child, set only when the stuck view changes.
     */
    private int stickyViewLeftOffset;
    /**
     * Tells onLayout whether to default clippingToPadding to true.
     */
    private boolean clipToPaddingHasBeenSet;
    private boolean clippingToPadding;
    private View currentlyTopStickingView;
    private ArrayList<View> stickyViews;
    private int mTopHeaderPadding;
    private Drawable mShadowDrawable;
    private int mShadowHeight;
    private boolean drawStickyFooters;
    private Drawable mHeadersDivider;
    /**
     * Index in stickyViews of the topmost footer, -1 when no footers are drawn.
     */
    private int topFooter = -1;

    public StickyScrollView(final Context context) {
        this(context, null);
    }

    public StickyScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public StickyScrollView(final Context context, final AttributeSet attrs,
                            final int defStyle) {
        super(context, attrs, defStyle);
        // The list must exist before inflation adds children, since each addView scans into it.
        setup();
        final TypedArray stickyScrollView =
                context.obtainStyledAttributes(attrs, R.styleable.StickyScrollView, defStyle,
                        0);
        // Default shadow height is 10dp rounded to pixels, for example density 2.625 gives 26.25 +
        // 0.5 = 26.75, truncated to 26.
        mShadowHeight =
                stickyScrollView.getDimensionPixelSize(R.styleable.StickyScrollView_stickyShadowHeight,
                        (int) (DEFAULT_SHADOW_HEIGHT * context.getResources().getDisplayMetrics().density + .5f));
        mShadowDrawable = stickyScrollView.getDrawable(R.styleable.StickyScrollView_stickyShadowDrawable);
        mTopHeaderPadding = stickyScrollView.getDimensionPixelSize(R.styleable.StickyScrollView_stickyTopHeaderPadding, 0);
        mHeadersDivider = stickyScrollView.getDrawable(R.styleable.StickyScrollView_stickyHeadersDivider);
        stickyScrollView.recycle();
    }

    /**
     * The stuck view is the visible sticky view at or above the top line with the largest top, the
     * one scrolled past most recently; the approaching view is the one below the line with the
     * smallest top. Tops are measured in the content child, minus scroll and header padding, plus
     * top padding when not clipping. Example: stuck view height 40, approaching top 25 gives
     * stickyViewTopOffset = min(0, 25 - 40) = -15, so the stuck copy is drawn 15px higher.
     */
    private void doTheStickyThing() {
        View viewThatShouldStick = null;
        View approachingView = null;
        for (final View v : stickyViews) {
            if (v.getVisibility() != View.VISIBLE) continue;
            final int viewTop =
                    getTopForViewRelativeOnlyChild(v) - getScrollY() - mTopHeaderPadding +
                            (clippingToPadding ? 0 : getPaddingTop());
            if (viewTop <= 0) {
                if (viewThatShouldStick == null
                        || viewTop > getTopForViewRelativeOnlyChild(viewThatShouldStick)
                        - getScrollY() - mTopHeaderPadding +
                        (clippingToPadding ? 0 : getPaddingTop())) {
                    viewThatShouldStick = v;
                }
            } else {
                if (approachingView == null
                        || viewTop < getTopForViewRelativeOnlyChild(approachingView)
                        - getScrollY() - mTopHeaderPadding +
                        (clippingToPadding ? 0 : getPaddingTop())) {
                    approachingView = v;
                }
            }
        }
        if (viewThatShouldStick != null) {
            stickyViewTopOffset =
                    approachingView == null ? 0 : Math.min(0, getTopForViewRelativeOnlyChild(
                            approachingView) - getScrollY() - mTopHeaderPadding +
                            (clippingToPadding ? 0 : getPaddingTop()) - viewThatShouldStick.getHeight());
            if (viewThatShouldStick != currentlyTopStickingView) {
                if (currentlyTopStickingView != null) {
                    stopStickingCurrentlyStickingView();
                }
                // Left offset is only recomputed when a different view starts sticking.
                stickyViewLeftOffset = getLeftForViewRelativeOnlyChild(viewThatShouldStick);
                currentlyTopStickingView = viewThatShouldStick;
            }
        } else if (currentlyTopStickingView != null) {
            stopStickingCurrentlyStickingView();
        }

        topFooter = -1;
        if (drawStickyFooters) {
            final int dividerHeight = mHeadersDivider != null ? mHeadersDivider.getIntrinsicHeight() : 0;
            int offset = getScrollY();
            offset += getHeight();
            for (int i = stickyViews.size() - 1; i >= 0; i--) {
                final View nextTop = stickyViews.get(i);
                if (nextTop.getVisibility() != View.VISIBLE) continue;
                if (getBottomForViewRelativeOnlyChild(nextTop) < offset) break;
                final int height = nextTop.getHeight();
                topFooter = i;
                offset -= (height + dividerHeight);
            }
        }
    }

    /**
     * Depth-first search of the hierarchy; a tagged ViewGroup is added itself and its children are
     * not searched. Views are appended, so a fresh list needs clearing first, as
     * notifyHierarchyChanged does.
     */
    private void findStickyViews(final View v) {
        if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {

                final String tag = getStringTagForView(vg.getChildAt(i));
                if (tag != null && tag.contains(STICKY_TAG)) {
                    stickyViews.add(vg.getChildAt(i));
                } else if (vg.getChildAt(i) instanceof ViewGroup) {
                    findStickyViews(vg.getChildAt(i));
                }
            }
        } else {
            final String tag = (String) v.getTag();
            if (tag != null && tag.contains(STICKY_TAG)) {
                stickyViews.add(v);
            }
        }
    }

    /**
     * Sums the left edge of each ancestor strictly between v and the content child, turning v's
     * own position into one inside the content child; the walk also stops if the parent chain runs
     * out. Example: a view with top 10 inside a layout with top 200 that sits in the content child
     * gets a content top of 210.
     */
    private int getAllParentsXGap(View v) {
        int gap = 0;
        while (v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            if (v == null) break;
            gap += v.getLeft();
        }
        return gap;
    }

    /**
     * Same walk as getAllParentsXGap, summing top edges.
     */
    private int getAllParentsYGap(View v) {
        int gap = 0;
        while (v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            if (v == null) break;
            gap += v.getTop();
        }
        return gap;
    }

    private int getBottomForViewRelativeOnlyChild(View v) {
        return v.getBottom() + getAllParentsYGap(v);
    }

    private int getLeftForViewRelativeOnlyChild(View v) {
        return v.getLeft() + getAllParentsXGap(v);
    }

    private int getRightForViewRelativeOnlyChild(View v) {
        return v.getRight() + getAllParentsXGap(v);
    }

    /**
     * String.valueOf turns a null tag into the text "null", so untagged views do not match
     * STICKY_TAG.
     */
    private String getStringTagForView(final View v) {
        return String.valueOf(v.getTag());
    }

    private int getTopForViewRelativeOnlyChild(View v) {
        return v.getTop() + getAllParentsYGap(v);
    }

    private void hideView(final View v) {
        v.setAlpha(0);
    }

    /**
     * Drops the stuck view, rebuilds the sticky list from the content child, recomputes stuck and
     * footer state and requests a redraw.
     */
    private void notifyHierarchyChanged() {
        if (currentlyTopStickingView != null) {
            stopStickingCurrentlyStickingView();
        }
        stickyViews.clear();
        findStickyViews(getChildAt(0));
        doTheStickyThing();
        invalidate();
    }

    private void showView(final View v) {
        v.setAlpha(1);
    }

    private void stopStickingCurrentlyStickingView() {
        currentlyTopStickingView = null;
    }

    /**
     * Each addView variant scans only the added child into the list; the full rebuild happens on
     * the next layout.
     */
    @Override
    public void addView(final View child) {
        super.addView(child);
        findStickyViews(child);
    }

    @Override
    public void addView(final View child, final int index) {
        super.addView(child, index);
        findStickyViews(child);
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        findStickyViews(child);
    }

    @Override
    public void addView(final View child, final int width, final int height) {
        super.addView(child, width, height);
        findStickyViews(child);
    }

    @Override
    public void addView(final View child, final ViewGroup.LayoutParams params) {
        super.addView(child, params);
        findStickyViews(child);
    }

    /**
     * After the normal content is drawn, paints a copy of the stuck view at the top of the visible
     * area, then the footers stacked up from the bottom. The canvas is moved to the visible top
     * (scrollY) plus header padding and the push-up offset, and also by the top padding when
     * clipping to padding.
     */
    @Override
    public void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentlyTopStickingView != null) {
            canvas.save();
            canvas.translate(getPaddingLeft() + stickyViewLeftOffset, getScrollY() + mTopHeaderPadding
                    + stickyViewTopOffset + (clippingToPadding ? getPaddingTop() : 0));

            // First clip leaves room for the view, its shadow, one extra pixel and the divider;
            // with padding clipping the top edge is at -stickyViewTopOffset, so the part pushed
            // above the padding line is cut off.
            if (clippingToPadding) {
                canvas.clipRect(
                        0,
                        -stickyViewTopOffset,
                        getWidth() - stickyViewLeftOffset,
                        currentlyTopStickingView.getHeight()
                                + mShadowHeight + 1 + (mHeadersDivider != null ? mHeadersDivider.getIntrinsicHeight() : 0));
            } else {
                canvas.clipRect(
                        0,
                        0,
                        getWidth() - stickyViewLeftOffset,
                        currentlyTopStickingView.getHeight()
                                + mShadowHeight + 1 + (mHeadersDivider != null ? mHeadersDivider.getIntrinsicHeight() : 0));
            }

            // Shadow is drawn just below the view before the clip is narrowed, so the narrower
            // clip does not remove it.
            if (mShadowDrawable != null) {
                final int left = 0;
                final int top = currentlyTopStickingView.getHeight();
                final int right = currentlyTopStickingView.getWidth();
                final int bottom = top + mShadowHeight;
                mShadowDrawable.setBounds(left, top, right, bottom);
                mShadowDrawable.draw(canvas);
            }

            // Clip for HeaderTitle
            if (clippingToPadding) {
                // clipRect intersects with the earlier clip, narrowing it to the view plus divider
                // so the view cannot draw over its shadow.
                canvas.clipRect(
                        0,
                        -stickyViewTopOffset,
                        getWidth(),
                        currentlyTopStickingView.getHeight()
                                + (mHeadersDivider != null ? mHeadersDivider.getIntrinsicHeight() : 0));
            } else {
                canvas.clipRect(
                        0,
                        0,
                        getWidth(),
                        currentlyTopStickingView.getHeight()
                                + (mHeadersDivider != null ? mHeadersDivider.getIntrinsicHeight() : 0));
            }

            currentlyTopStickingView.draw(canvas);

            // Draw the divider only over Header view
            if (mHeadersDivider != null) {
                // The divider is drawn in a band of its own intrinsic height right below the stuck
                // view.
                canvas.translate(0, currentlyTopStickingView.getHeight());
                mHeadersDivider.setBounds(0, 0, getWidth(), mHeadersDivider.getIntrinsicHeight());
                mHeadersDivider.draw(canvas);
            }

            canvas.restore();
        }

        // Footers are drawn from the last one upward, each with its divider above it;
        // onInterceptTouchEvent repeats the same walk, skipping invisible views, for hit testing.
        if (topFooter != -1) {
            final int dividerHeight = mHeadersDivider != null ? mHeadersDivider.getIntrinsicHeight() : 0;
            int offset = getScrollY();
            offset += getHeight();
            for (int i = stickyViews.size() - 1; i >= topFooter; i--) {
                final View footer = stickyViews.get(i);
                if (footer.getVisibility() != View.VISIBLE) continue;
                int height = footer.getHeight();

                canvas.save();
                // Moves to the top of this footer's band: the divider comes first, then the footer
                // clipped to its own size.
                canvas.translate(0, offset - (height + dividerHeight));
                if (mHeadersDivider != null) {
                    mHeadersDivider.setBounds(0, 0, getWidth(), dividerHeight);
                    mHeadersDivider.draw(canvas);
                }
                canvas.translate(0, dividerHeight);
                canvas.clipRect(0, 0, footer.getWidth(), height);
                footer.draw(canvas);
                canvas.restore();
                offset -= (height + dividerHeight);
            }
        }
    }

    public void notifyStickyAttributeChanged() {
        notifyHierarchyChanged();
    }

    /**
     * Resets the touch state on every call. On ACTION_DOWN it takes the event if it hits the
     * pinned header or one of the stacked footers, so onTouchEvent gets the rest of the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        isStickyHeaderTouched = false;
        touchedFooterIndex = -1;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (currentlyTopStickingView != null) {
                // Header hit: the y below the header padding is within the stuck view's height
                // reduced by the push-up offset.
                isStickyHeaderTouched = ev.getY() - mTopHeaderPadding <= (currentlyTopStickingView
                        .getHeight() + stickyViewTopOffset);
                if (isStickyHeaderTouched) return true;
            }

            if (topFooter != -1) {
                footerTouchOffset = 0;
                for (int i = stickyViews.size() - 1; i >= topFooter; i--) {
                    final View footer = stickyViews.get(i);
                    if (footer.getVisibility() != View.VISIBLE) continue;
                    final int height = footer.getHeight();

                    // Footer bands are checked from the bottom, and footerTouchOffset adds up the
                    // heights and dividers below. Example: height 800, footers 50 tall, divider 2:
                    // the last footer takes y from 750, the one above it from 698.
                    if (ev.getY() >= getHeight() - height - footerTouchOffset) {
                        touchedFooterIndex = i;
                        return true;
                    }
                    footerTouchOffset += height + (mHeadersDivider != null ? mHeadersDivider.getIntrinsicHeight() : 0);
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);

        // Unless setClipToPadding was called, clipping to padding is assumed; every layout then
        // rebuilds the sticky list.
        if (!clipToPaddingHasBeenSet) {
            clippingToPadding = true;
        }
        notifyHierarchyChanged();
    }

    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        doTheStickyThing();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isStickyHeaderTouched) {
            // Header touches are shifted into the stuck view's coordinates by removing its left
            // offset and the header padding.
            ev.offsetLocation(-stickyViewLeftOffset, -mTopHeaderPadding);
            return currentlyTopStickingView.onTouchEvent(ev);
        } else if (touchedFooterIndex != -1) {
            final View footer = stickyViews.get(touchedFooterIndex);
            // fy is how far the touch lies above the bottom of the touched footer's band, turned
            // into a y inside the footer. Example: height 800, footerTouchOffset 52, footer height
            // 50, touch y 720 gives fy 28 and a local y of 22.
            float fy = getHeight() - footerTouchOffset - ev.getY();
            ev.setLocation(ev.getX(), footer.getHeight() - fy);
            return footer.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setClipToPadding(final boolean clipToPadding) {
        // Records the choice so onLayout no longer forces clipping to true.
        super.setClipToPadding(clipToPadding);
        clippingToPadding = clipToPadding;
        clipToPaddingHasBeenSet = true;
    }

    /**
     * Read only by doTheStickyThing, so the change shows after the next scroll or layout.
     */
    public void setDrawStickyFooters(final boolean drawStickyFooters) {
        this.drawStickyFooters = drawStickyFooters;
    }

    /**
     * Read in dispatchDraw and no redraw is requested, so it applies from the next draw.
     */
    public void setShadowHeight(final int shadowHeight) {
        mShadowHeight = shadowHeight;
    }

    /**
     * Moves the top line and rebuilds the sticky state right away.
     */
    public void setTopHeaderPadding(int px) {
        mTopHeaderPadding = px;
        notifyStickyAttributeChanged();
    }

    /**
     * Replaces the list, dropping the views found so far until the next rebuild.
     */
    public void setup() {
        stickyViews = new ArrayList<>();
    }
}
