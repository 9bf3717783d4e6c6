/*
 * Slides a bottom bar in and out by changing its negative bottom margin as content scrolls, but
 * only while the AppBarLayout it depends on is fully collapsed. onDependentViewChanged records
 * whether the bar is collapsed. onNestedScroll adds the consumed vertical scroll to offset,
 * clamped between minus the bar's height and zero, and onLayoutChild refreshes that lower limit
 * from the measured height. Integer.MIN_VALUE marks offset as unset, so the first layout hides the
 * bar fully, and offset is carried across state saves in SavedState.
 */
package com.brivivel.android.app.widget.behavior;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.appbar.AppBarLayout;

/**
 * depend for AppBar changes
 * hide only in when AppBar is collapsed
 */
public class ScrollingBottomBarBehavior extends BottomBarBehavior {

    /**
     * True only when the app bar's top has moved up by its whole scroll range; recomputed on each
     * dependency change.
     */
    private boolean appbarCollapsed;
    /**
     * offset is the current bottom margin, kept between maxOffset and 0 once set, with MIN_VALUE
     * meaning unset. maxOffset is minus the bar's measured height, e.g. -120 for a 120px bar.
     */
    private int offset = Integer.MIN_VALUE, maxOffset;

    public ScrollingBottomBarBehavior() {
        super();
    }

    public ScrollingBottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepts every nested scroll of any axis and type so onNestedScroll is always called; the
        // collapsed check there decides whether the bar moves.
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View barView, View dependency) {
        // The cast means the dependency must be an AppBarLayout. With a scroll range of 300, a top
        // of -300 counts as collapsed and a top of -299 does not.
        AppBarLayout appbar = (AppBarLayout) dependency;
        appbarCollapsed = appbar.getTotalScrollRange() == -appbar.getTop();
        return super.onDependentViewChanged(parent, barView, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View barView, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // While the app bar is not collapsed, scroll deltas are dropped and offset keeps its last
        // value.
        if(appbarCollapsed){
            //AppBar is collapsed,and employs scroll
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) barView.getLayoutParams();
            // offset itself is clamped to the margin range. With a 120px bar, a scroll that
            // would take offset to -150 leaves both offset and the margin at -120.
            offset = Math.max(maxOffset, Math.min(0, offset + dyConsumed));
            if(offset > 0){
                lp.bottomMargin = 0;
            } else {
                if(offset < maxOffset){
                    lp.bottomMargin = maxOffset;
                } else {
                    lp.bottomMargin = offset;
                }
            }
            // A margin change only shows on the next layout pass, so one is requested after each
            // update.
            barView.requestLayout();
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View barView, int layoutDirection) {
        // Recomputed on every layout so the clamp in onNestedScroll follows the bar's current
        // height.
        maxOffset = -barView.getMeasuredHeight();
        // Only an unset offset is initialised here, hiding the bar completely; later layouts keep
        // the scrolled margin.
        if(offset == Integer.MIN_VALUE){
            offset = maxOffset;
            ((CoordinatorLayout.LayoutParams) barView.getLayoutParams()).bottomMargin = offset;
        }
        return super.onLayoutChild(parent, barView, layoutDirection);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
        // The cast requires a state produced by onSaveInstanceState of this class; the superclass
        // gets its nested state first.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(parent, child, savedState.getSuperState());
        offset = savedState.offset;
        // A saved unset marker leaves the margin alone so the next onLayoutChild initialises it.
        if(offset != Integer.MIN_VALUE){
            ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin = offset;
        }
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
        // Wraps the superclass state so onRestoreInstanceState can unwrap it in the same order.
        SavedState savedState = new SavedState(super.onSaveInstanceState(parent, child));
        savedState.offset = offset;
        return savedState;
    }

    /**
     * Parcel layout is the super state followed by offset; the Parcel constructor reads them back
     * in that order.
     */
    public static class SavedState extends AbsSavedState {
        public int offset;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            offset = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeParcelable(getSuperState(), flags);
            out.writeInt(offset);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * The ClassLoaderCreator overload lets the caller supply a class loader for the nested
         * state; the plain overload passes null.
         */
        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source, null);
            }
        };
    }

}
