package app.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The spanCount field is used as a horizontal gap in pixels; the local spanCount counts columns.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  public boolean includeEdge;
  public int spanCount;
  public int spacing;
  public Drawable divider;

  /**
   * Constructor for decoration.
   *
   * @param spacing the size of the space below items
   * @param spanCount the size of the horizontal space between items
   * @param divideColor the desired color of the spaces, sent in as an Android Color
   * @param includeEdge true if you desire space below the items of the last line
   */
  public GridSpacingDecoration(int spacing, int spanCount, int divideColor, boolean includeEdge) {
    this.spacing = spacing;
    this.includeEdge = includeEdge;
    this.spanCount = spanCount;
    this.divider = new ColorDrawable(divideColor);
  }

  /**
   * spanCount must be nonzero. With 3 columns, 7 items make positions 6 and up last; 6 items make
   * 3 and up last.
   */
  public final boolean isInLastRow(int childPosition, int spanCount, int childCount) {
    int lastItemLine = childCount % spanCount;
    if (lastItemLine == 0) {
      if (childPosition >= childCount - spanCount) {
        return true;
      }
    } else {
      if (childPosition >= childCount - lastItemLine) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns -1 when the layout manager is neither grid type.
   */
  public final int getSpanCount(RecyclerView parent) {
    // determine number of columns in this grid.
    int spanCount = -1;
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
    }
    return spanCount;
  }

  public final boolean isLastInLine(RecyclerView parent, int childPosition, int spanCount, int childCount) {
    boolean isLastInLine = false;
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      isLastInLine = isInLastRow(childPosition, spanCount, childCount);
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
      if (orientation == StaggeredGridLayoutManager.VERTICAL) {
        isLastInLine = isInLastRow(childPosition, spanCount, childCount);
      } else {
        if ((childPosition + 1) % spanCount == 0) {
          isLastInLine = true;
        }
      }
    }
    return isLastInLine;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int spanCount = getSpanCount(parent);
    // Needs an adapter attached.
    int childCount = parent.getAdapter().getItemCount();
    int childPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

    // The rect is left untouched for items without a position.
    if (childPosition < 0) {
      return; // item to be changed
    }

    // items in the last line might not get spacing, hence the ternary statement at the bottom
    int column = childPosition % spanCount; // item column
    // The gap is split across columns: for a gap of 12 in 3 columns, left/right are 0/8, 4/4 and
    // 8/0, so neighbours sum to 12.
    int left = (column * this.spanCount) / spanCount;
    int right = this.spanCount - (column + 1) * this.spanCount / spanCount;
    int top = 0;
    // The last line gets bottom spacing only when includeEdge is set.
    int bottom = isLastInLine(parent, childPosition, spanCount, childCount)
        ? includeEdge ? spacing : 0 : spacing;
    outRect.set(left, top, right, bottom);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
	// horizontal spacing
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);

      // Uses the child's layout position and the adapter item count, as getItemOffsets does.
      final boolean isLastInLine = isLastInLine(parent, ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition(), getSpanCount(parent), parent.getAdapter().getItemCount());

      // Draws a band of height spacing under each child's bottom margin.
      if (!isLastInLine || includeEdge) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int left = child.getLeft() - params.leftMargin;
        final int right = child.getRight() + params.rightMargin;
        final int top = child.getBottom() + params.bottomMargin;
        final int bottom = top + spacing;
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
      }

    }

	// vertical spacing
    for (int i = 0, cnt = parent.getChildCount(); i < cnt; i++) {
        View child = parent.getChildAt(i);

        // NO_POSITION (-1) gives (−1 + 1) % n == 0, so such children get no strip.
        int adapterPosition = parent.getChildViewHolder(child).getAdapterPosition();

        if ((adapterPosition + 1) % getSpanCount(parent) != 0) {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin + spacing;
            final int left = child.getRight() + params.rightMargin;
            // Strip is one gap wide; the last data item gets zero width since right equals
            // left.
            final int right = left + spanCount + (adapterPosition == parent.getAdapter().getItemCount() - 1 ? - spanCount : 0);

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
  }
}
