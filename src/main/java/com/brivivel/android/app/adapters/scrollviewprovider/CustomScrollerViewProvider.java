/*
 * Supplies a RecyclerView fast scroller with its handle and bubble views and their animated
 * behaviors. provideHandleView and provideBubbleView create the views and keep them in public
 * fields. The behavior, offset, visibility and text methods then read those fields, so they only
 * work after the views have been provided. Most sizes and insets swap between width and height
 * depending on whether the scroller is vertical.
 */
package com.brivivel.android.app.adapters.scrollviewprovider;

import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;
import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultBubbleBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager;

public class CustomScrollerViewProvider extends ScrollerViewProvider {

    public View handle;
    public View bubble;

    @Override
    public ViewBehavior provideHandleBehavior() {
        // The handle plays the custom grab animator when touched and the release animator when let
        // go.
        return new CustomHandleBehavior(new CustomHandleBehavior.HandleAnimationManager.Builder(handle)
                .withGrabAnimator(R.animator.custom_grab)
                .withReleaseAnimator(R.animator.custom_release)
                .build());
    }

    @Override
    public ViewBehavior provideBubbleBehavior() {
        // The bubble uses the library's default show and hide animators, pivoting on its far
        // corner (1f, 1f), with a 1000 ms hide delay.
        VisibilityAnimationManager animationManager = new VisibilityAnimationManager(bubble,
                R.animator.fastscroll__default_show, R.animator.fastscroll__default_hide,
                1f, 1f, 1000
        );
        return new DefaultBubbleBehavior(animationManager);
    }

    @Override
    public int getBubbleOffset() {
        // For a vertical scroller with a 40px handle and a 64px bubble, the offset is 20 - 64 =
        // -44. That places the bubble's bottom edge at the handle's center.
        float offset = getScroller().isVertical()
                ? handle.getHeight() / 2f
                : handle.getWidth() / 2f;

        int offsetFromCenterToHandleEdge = getScroller().isVertical()
                ? bubble.getHeight()
                : bubble.getWidth();
        return (int) (offset - offsetFromCenterToHandleEdge);
    }

    @Override
    public View provideHandleView(ViewGroup container) {
        handle = new View(getContext());
        // The handle drawable is inset only across the scroll axis: the vertical inset applies
        // when isVertical() is false, the horizontal one when it is true.
        int inset = getScroller().isVertical()
                ? 0
                : getContext().getResources()
                    .getDimensionPixelSize(R.dimen.fastscroll__handle_inset);

        int hInset = !getScroller().isVertical()
                ? 0
                : getContext().getResources()
                    .getDimensionPixelSize(R.dimen.fastscroll__handle_inset);

        InsetDrawable handleBackground = new InsetDrawable(
                getContext().getDrawable(R.drawable.fastscroll_handle),
                hInset, inset, hInset, inset);
        handle.setBackground(handleBackground);

        // When vertical, the width is the clickable width and the height is the handle height. A
        // horizontal scroller swaps the two.
        int handleWidth = getContext().getResources()
                .getDimensionPixelSize(getScroller().isVertical()
                        ? R.dimen.fastscroll__handle_clickable_width
                        : R.dimen.fastscroll__handle_height );
        int handleHeight = getContext().getResources()
                .getDimensionPixelSize(getScroller().isVertical()
                        ? R.dimen.fastscroll__handle_height
                        : R.dimen.fastscroll__handle_clickable_width );

        ViewGroup.LayoutParams handleLayoutParams = new ViewGroup.LayoutParams(handleWidth, handleHeight);
        handle.setLayoutParams(handleLayoutParams);

        return handle;
    }

    @Override
    public View provideBubbleView(ViewGroup container) {
        // The bubble is inflated unattached, and container only provides its layout params.
        bubble = LayoutInflater.from(getContext()).inflate(R.layout.fastscroll_bubble, container, false);
        return bubble;
    }

    /**
     * Hides or shows the bubble by resizing it to 0×0 or 64×64dp rather than changing its
     * visibility. It does nothing before the bubble exists, and its cast requires LinearLayout
     * params.
     */
    public void setBubbleVisibility(boolean isEnables) {
        if (bubble != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bubble.getLayoutParams();
            params.height = isEnables ? Utils.dipToPixels(getContext(), 64) : 0;
            params.width = isEnables ? Utils.dipToPixels(getContext(), 64) : 0;
            bubble.setLayoutParams(params);
        }
    }

    @Override
    public TextView provideBubbleTextView() {
        // The cast requires the root of the fastscroll_bubble layout to be a TextView.
        return (TextView) bubble;
    }

}
