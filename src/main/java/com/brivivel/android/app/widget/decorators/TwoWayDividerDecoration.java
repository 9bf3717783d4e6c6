/*
 * Draws horizontal dividers below the items of a vertical RecyclerView list, using one drawable
 * for rows touching a header view type and another for all other rows. getItemOffsets reserves a
 * gap under each item equal to the chosen drawable's intrinsic height, and onDraw paints that
 * drawable into the gap. Both methods use the same choice rule and skip omitted view types through
 * needToDraw. onDraw requires the layout manager to be a LinearLayoutManager.
 */
package com.brivivel.android.app.widget.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class TwoWayDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable headerDivider;
    private final Drawable viewDivider;
    /**
     * View types treated as headers, matched with List.contains on boxed Integer values.
     */
    private final List<Integer> headerViewType;
    /**
     * View types that get neither a gap nor a divider; a null or empty array leaves every item
     * decorated.
     */
    private final Integer[] omitViewTypes;

    public TwoWayDividerDecoration(Context context,
                                   @DrawableRes int headerDividerRes,
                                   int headerViewType,
                                   @DrawableRes int viewDividerRes,
                                   Integer... omitViewTypes) {
        // A single header type is wrapped in a one-element list; the omit types pass through
        // unchanged.
        this(context, headerDividerRes, Collections.singletonList(headerViewType), viewDividerRes, omitViewTypes);
    }

    public TwoWayDividerDecoration(Context context,
                                   @DrawableRes int headerDividerRes,
                                   List<Integer> headerViewType,
                                   @DrawableRes int viewDividerRes) {
        // An empty array leaves no view type omitted.
        this(context, headerDividerRes, headerViewType, viewDividerRes, new Integer[0]);

    }

    private TwoWayDividerDecoration(final Context context,
                                    @DrawableRes int headerDividerRes,
                                    List<Integer> headerViewType,
                                    @DrawableRes int viewDividerRes,
                                    Integer... omitViewTypes) {
        this.headerDivider = context.getDrawable(headerDividerRes);
        this.viewDivider = context.getDrawable(viewDividerRes);
        this.headerViewType = headerViewType;
        this.omitViewTypes = omitViewTypes;
    }

    private boolean isHeader(int viewType) {
        return headerViewType.contains(viewType);
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final RecyclerView.Adapter adapter = parent.getAdapter();

        // Without both drawables or without an adapter, no gap is reserved and the offsets stay as
        // super left them.
        if (viewDivider == null || headerDivider == null ||
                adapter == null) {
            return;
        }

        final int adapterItemCount = adapter.getItemCount();
        final int adapterPosition = parent.getChildLayoutPosition(view);

        if (!needToDraw(adapter, adapterPosition)) {
            return;
        }

        final boolean isHeader = isHeader(adapter.getItemViewType(adapterPosition));
        boolean isNextHeader = false;
        final int nextPosition = adapterPosition + 1;

        if (nextPosition < adapterItemCount) {
            isNextHeader = isHeader(adapter.getItemViewType(nextPosition));
        }

        // An item gets the header divider when it is a header or sits directly above one. With a
        // header at position 1, items 0 and 1 both use headerDivider and item 2 uses viewDivider.
        // The last item has no next item, so only its own type counts.
        final boolean needHeaderDiv = isHeader || isNextHeader;
        final Drawable divider = needHeaderDiv ? headerDivider : viewDivider;

        // Only the bottom edge is set, so the gap lies under the item; the other edges keep what
        // super set.
        outRect.bottom = divider.getIntrinsicHeight();
    }

    /**
     * Linear scan of omitViewTypes against the item's type, shared by getItemOffsets and onDraw so
     * the reserved gaps and the drawn dividers match.
     */
    public boolean needToDraw(RecyclerView.Adapter adapter, int adapterPosition) {
        final int viewType = adapter.getItemViewType(adapterPosition);
        if (omitViewTypes != null) {
            for (int omitViewType : omitViewTypes) {
                if (viewType == omitViewType) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas,
                       RecyclerView parent,
                       RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if (adapter == null || layoutManager == null) {
            return;
        }

        final int paddingLeft = parent.getPaddingLeft();
        // Despite its name, this holds the right x coordinate, so the divider spans the width
        // between the left and right padding.
        final int paddingRight = parent.getWidth() - parent.getPaddingRight();
        final int adapterItemCount = adapter.getItemCount();
        Drawable divider;

        int adapterPosition = layoutManager.findFirstVisibleItemPosition();

        // Runs through the last visible position, so every visible item gets the divider that
        // getItemOffsets reserves space for. With no visible items both positions are
        // NO_POSITION (-1) and the loop does not run.
        while (adapterPosition != RecyclerView.NO_POSITION &&
                adapterPosition <= layoutManager.findLastVisibleItemPosition() &&
                adapterItemCount > 0) {
            // The child is looked up by its adapter position, independent of its child index.
            final View child = layoutManager.findViewByPosition(adapterPosition);

            // no divider for items whose view type is omitted
            if (!needToDraw(adapter, adapterPosition)) {
                // The position must still advance here, or the loop would revisit the same omitted
                // item forever.
                adapterPosition++;
                continue;
            }

            final boolean isHeader = isHeader(adapter.getItemViewType(adapterPosition));
            boolean isNextHeader = false;
            final int nextPosition = (adapterPosition + 1);

            if (nextPosition < adapterItemCount) {
                isNextHeader = isHeader(adapter.getItemViewType(nextPosition));
            }

            final boolean needHeaderDiv = isHeader || isNextHeader;
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            divider = needHeaderDiv ? headerDivider : viewDivider;
            // The divider starts below the child's bottom margin, which is where the gap reserved
            // by getItemOffsets begins.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(paddingLeft, top, paddingRight, bottom);
            divider.draw(canvas);

            ++adapterPosition;
        }
    }
}
