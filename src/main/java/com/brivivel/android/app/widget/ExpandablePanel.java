/*
 * Shows a child content view clipped to a fixed collapsed height and lets it grow to its full
 * height and shrink back, with or without animation. On each measure pass the content is measured
 * with no height limit to get its full height. That height decides whether the panel is
 * expandable, what layout height the content gets, and whether the optional handle and shadow
 * views show. expand and collapse go through setState, which either sets the height at once or
 * starts a HeightAnimation that resizes the content frame by frame. The animation listener then
 * turns the transient expanding or collapsing state into its final one.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;

/**
 * A panel which can be in the collapsed or expanded state.
 * The collapsed height is defined by the xml attribute collapsedHeight.
 * <p>
 * If the measured height of the content exceeds the collapsed height by no more than half
 * of the collapsed height, the panel is not expandable and shows its whole content.
 * </p>
 * <p>
 * Before expanding the view it must be in the collapsed state.
 * After calling expand(), the view will be expanded and will stay in that state, until
 * collapse() is called.
 * </p>
 */
public class ExpandablePanel extends LinearLayout {

    /**
     * expanding and collapsing last only while a HeightAnimation runs; onMeasure changes no height
     * in those two states.
     */
    public enum State {
        expanded, expanding, collapsing, collapsed
    }

    /**
     * Decides when the handle or shadow shows: never, only while the panel is collapsed and
     * expandable, or at all times.
     */
    public enum ShowMoreMode {
        alwaysHidden, whenCollapsed, alwaysShown
    }

    /**
     * Resource ids read from attributes, where 0 means the attribute was absent; that is allowed
     * for shadow and handle but rejected for content.
     */
    private final int mShadowId;
    private final int mHandleId;
    private final int mContentId;

    private long mAnimationDuration;
    private int collapsedHeight;
    /**
     * Full unclipped height of the content from the last measure pass, and the target height when
     * expanding.
     */
    private int contentHeight;
    private View handle;
    private View shadow;
    private View content;
    private boolean expandable = false;
    private State state = State.collapsed;
    private ShowMoreMode showMoreMode = ShowMoreMode.whenCollapsed, shadowMode = ShowMoreMode.whenCollapsed;


    /**
     * Finishes an animated change by turning the transient state into its final one and setting
     * the end height exactly, because the last animation frame truncates a float to an int. In any
     * other state the callback does nothing.
     */
    private Animation.AnimationListener stateListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation citation) {
        }

        @Override
        public void onAnimationRepeat(Animation cit) {
        }

        @Override
        public void onAnimationEnd(Animation citation) {

            if (state == State.expanding) {
                state = State.expanded;
                setContentHeight(contentHeight);
            } else if (state == State.collapsing) {
                state = State.collapsed;
                setContentHeight(collapsedHeight);
            }
        }
    };

    public ExpandablePanel(Context context) {
        this(context, null);
    }

    public ExpandablePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandablePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Without attributes, collapsedHeight is 0 and the animation lasts 300 ms.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);
        collapsedHeight = (int) a.getDimension(R.styleable.ExpandablePanel_expandablePanelCollapsedHeight, 0.0f);
        mAnimationDuration = a.getInteger(R.styleable.ExpandablePanel_expandablePanelAnimationDuration, 300);

        // Missing references read as 0. Only the content reference is required, and it is checked
        // here; the view itself is looked up after inflation.
        mShadowId = a.getResourceId(R.styleable.ExpandablePanel_expandablePanelShadow, 0);
        mHandleId = a.getResourceId(R.styleable.ExpandablePanel_expandablePanelHandle, 0);
        mContentId = a.getResourceId(R.styleable.ExpandablePanel_expandablePanelContent, 0);
        if (mContentId == 0) {
            throw new IllegalArgumentException("The content attribute is required and must refer to a valid child.");
        }

        a.recycle();
    }

    /**
     * Unlike expand, this collapses from any state, including mid-expansion or when already
     * collapsed, and it animates by default.
     */
    public void collapse() {
        setState(false, true);
    }

    public void collapse(boolean animate) {
        setState(false, animate);
    }

    public void expand() {
        expand(true);
    }

    /**
     * Ignored unless the panel is fully collapsed, so calling it during or after an expansion
     * restarts nothing.
     */
    public void expand(boolean animate) {
        if (state == State.collapsed) {
            setState(true, animate);
        }
    }

    public int getCollapsedHeight() {
        return collapsedHeight;
    }

    /**
     * Returns the content's full height from the last measure, which is 0 before the first
     * measure.
     */
    public int getExpandHeight() {
        return contentHeight;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isExpanded() {
        return state == State.expanded;
    }

    /**
     * Runs once the children are inflated, so the ids can be resolved here; a content id matching
     * no descendant fails inflation with IllegalArgumentException.
     */
    @Override
    public void onFinishInflate() {

        super.onFinishInflate();

        if (mHandleId != 0) {
            handle = findViewById(mHandleId);
        }

        if (mShadowId != 0) {
            shadow = findViewById(mShadowId);
        }

        content = findViewById(mContentId);
        if (content == null) {
            throw new IllegalArgumentException("The content attribute must refer to an existing child.");
        }
    }

    /**
     * Takes every touch from the children while the panel is collapsed, expandable and clickable,
     * so a tap anywhere reaches the panel's own click handling instead of the content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return expandable && state == State.collapsed && isClickable() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        measureContentHeight(widthMeasureSpec);

        // Example: with collapsedHeight 100, content of height 150 exceeds it by 50, which is not
        // more than 50, so all 150 shows and the handle hides. Content of 151 makes the panel
        // expandable, and it is clipped to 100. While an animation runs neither branch applies, so
        // the animated height stands.
        expandable = contentHeight - collapsedHeight > (collapsedHeight * 0.5);
        if (expandable && state == State.collapsed) {
            setContentHeight(collapsedHeight);
            updateHandleVisibility(true);
        } else if (!expandable || state == State.expanded) {
            setContentHeight(contentHeight);
            updateHandleVisibility(false);
        }

        // The parent measure comes last so it sees the content height just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The shadow mode comes first and the handle mode second.
     */
    public void setShowMoreMode(ShowMoreMode shadowMode, ShowMoreMode showMoreMode) {
        this.shadowMode = shadowMode;
        this.showMoreMode = showMoreMode;

        // refresh handle and shadow visibility for the new modes
        if (expandable && state == State.collapsed) {
            updateHandleVisibility(true);
        } else if (!expandable || state == State.expanded) {
            updateHandleVisibility(false);
        }
    }

    /**
     * Measures content against the panel width minus padding and margins, but with UNSPECIFIED
     * height, so contentHeight is its full wrap_content height whatever its current clipped layout
     * height. The content's layout params must be MarginLayoutParams.
     */
    private void measureContentHeight(int widthMeasureSpec) {

        int heightSpec = MeasureSpec.makeMeasureSpec(1073741823, MeasureSpec.UNSPECIFIED);

        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int hPadding = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;
        int hSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, hPadding, lp.width);

        int vPadding = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin;
        int vSpec = ViewGroup.getChildMeasureSpec(heightSpec, vPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.measure(hSpec, vSpec);
        contentHeight = content.getMeasuredHeight();
    }

    /**
     * A height of 0 or less leaves the layout params untouched, so a collapsedHeight of 0 never
     * clips the content.
     */
    private void setContentHeight(int height) {

        if (height > 0) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            lp.height = height;
            content.setLayoutParams(lp);
        }
    }

    /**
     * Sets the state first, then takes one of three paths: before the first layout it records only
     * the final state, otherwise it either animates between collapsedHeight and contentHeight or
     * applies the target height directly.
     */
    private void setState(boolean expand, boolean animate) {

        if (expand) {
            state = animate ? State.expanding : State.expanded;
        } else {
            state = animate ? State.collapsing : State.collapsed;
        }

        // Before the first layout only the final state is recorded. onMeasure applies the height
        // for final states.
        if (getMeasuredHeight() == 0) {
            state = expand ? State.expanded : State.collapsed;
            return;
        } // else prepare animation

        // A new animation replaces any one running on the content, and its listener later sets the
        // final state.
        if (animate) {
            Animation a;
            if (expand) {
                a = new HeightAnimation(collapsedHeight, contentHeight);
            } else {
                a = new HeightAnimation(contentHeight, collapsedHeight);
            }
            a.setDuration(mAnimationDuration);
            a.setAnimationListener(stateListener);
            content.startAnimation(a);
        } else {
            setContentHeight(expand ? contentHeight : collapsedHeight);
        }
    }

    /**
     * Updates handle and shadow visibility according to their show modes.
     *
     * @param appear whether the panel is collapsed and expandable
     */
    private void updateHandleVisibility(boolean appear) {
        // Example: with whenCollapsed, the shadow shows only when appear is true; alwaysShown
        // shows it even when expanded, and alwaysHidden never does. The same rule applies to the
        // handle, and a missing shadow or handle view is skipped.
        boolean shadowVisible = (appear && shadowMode != ShowMoreMode.alwaysHidden) || shadowMode == ShowMoreMode.alwaysShown;

        if (shadow != null) {
            shadow.setVisibility(shadowVisible ? VISIBLE : GONE);
        }

        boolean handleVisible = (appear && showMoreMode != ShowMoreMode.alwaysHidden) || showMoreMode == ShowMoreMode.alwaysShown;
        if (handle != null) {
            handle.setVisibility(handleVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Resizes the content linearly from fromHeight to toHeight over the animation's interpolated
     * time, and reports changing bounds so layout is redone each frame.
     */
    public class HeightAnimation extends Animation {

        public final int heightDelta;
        public final int startHeight;

        public HeightAnimation(int fromHeight, int toHeight) {
            startHeight = fromHeight;
            heightDelta = toHeight - fromHeight;
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: from 100 to 300, an interpolatedTime of 0.5 gives 100 + 200 * 0.5 = 200;
            // the cast truncates fractional pixels.
            setContentHeight((int) (startHeight + heightDelta * interpolatedTime));
        }
    }
}
