/*
 * Lays children out in wrapping rows, left to right, like words in a paragraph. onMeasure walks
 * the visible children to size the view from its widest row and its summed row heights. onLayout
 * repeats the wrapping with the measured sizes and stores each row's views, height and width in
 * rows, rowHeights and rowWidths. It then places the rows top to bottom, aligned by
 * layoutDirection. Children need MarginLayoutParams, which the generateLayoutParams overrides
 * supply, because both passes cast to that type.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import us.zoom.androidlib.util.UIUtil;

public class FlowLayout2 extends ViewGroup {

  /**
   * The list of rows of children.
   */
  public List<List<View>> rows = new ArrayList<>();

  /**
   * The list of row heights.
   */
  public List<Integer> rowHeights = new ArrayList<>();
  /**
   * Total measured width plus margins of each row, matched by index with rows and rowHeights, and
   * used to align each row.
   */
  public List<Integer> rowWidths = new ArrayList<>();

  /**
   * Horizontal alignment of the rows, one of LayoutDirection.
   */
  public int layoutDirection = -1;

  /**
   * The current row.
   */
  public List<View> currentRow = new ArrayList<>();

  /**
   * Spacing between rows.
   */
  public int spacing;

  public FlowLayout2(Context context) {
    super(context, null, 0);

    // In a right-to-left default locale, the initial LTR value flips to RTL, so rows are
    // right-aligned.
    Locale l = Locale.getDefault();
    if (TextUtils.getLayoutDirectionFromLocale(l) == View.LAYOUT_DIRECTION_RTL) {
      if (layoutDirection == LayoutDirection.LTR) {
        layoutDirection = LayoutDirection.RTL;
      }else {
        layoutDirection = LayoutDirection.LTR;
      }
    }

    // A 6 dp gap between rows, converted to pixels for the current screen density.
    spacing = UIUtil.dip2px(context, 6);
  }

  @Override
  public ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return new MarginLayoutParams(p);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // All four lists are rebuilt on every layout pass. Clearing them first stops rows from an
    // earlier pass from piling up.
    rows.clear();
    rowHeights.clear();
    rowWidths.clear();
    currentRow.clear();

    int width = getWidth();

    int rowWidth = 0;
    int rowHeight = 0;

    int viewCount = getChildCount();

    for (int i = 0; i < viewCount; i++) {
      View view = getChildAt(i);
      if (view.getVisibility() == GONE) {
        continue;
      }

      MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
      int childWidth = view.getMeasuredWidth();
      int childHeight = view.getMeasuredHeight();

      // Line wrap.
      int horizontalSpace = rowWidth + lp.leftMargin + lp.rightMargin;
      // Wraps when the child plus its margins would pass the width inside the padding. If even the
      // first child is that wide, an empty row of height 0 is stored before it.
      if (horizontalSpace + childWidth > width - getPaddingLeft() - getPaddingRight()) {
        // Every row after the first is stored with spacing added, so childTop later moves past the
        // gap. With spacing 18 and rows of 40 and 50, the stored heights are 40 and 68.
        if (!rowHeights.isEmpty()) {
          rowHeight += spacing;
        }
        // Start a new row.
        rowHeights.add(rowHeight);
        rows.add(currentRow);
        rowWidths.add(rowWidth);
        rowHeight = childHeight + lp.topMargin + lp.bottomMargin;
        rowWidth = 0;
        currentRow = new ArrayList<>();
      }

      rowWidth += childWidth + lp.leftMargin + lp.rightMargin;
      rowHeight = Math.max(rowHeight, childHeight + lp.topMargin + lp.bottomMargin);
      currentRow.add(view);
    }

    // Closes the last open row the same way. With no visible children this still stores one empty
    // row.
    if (!rowHeights.isEmpty()) {
      rowHeight += spacing;
    }
    rowHeights.add(rowHeight);
    rowWidths.add(rowWidth);
    rows.add(currentRow);

    int childTop = getPaddingTop();
    int childLeft = getPaddingLeft();

    // Layout each child view.
    for (int i = 0, row = 0, rowsSize = rows.size(); i < rowsSize; i++, row++) {
      currentRow = rows.get(i);
      rowHeight = rowHeights.get(i);
      rowWidth = rowWidths.get(i);

      switch(layoutDirection) {
        case LayoutDirection.RTL:
          // Right-aligns the row; e.g. width 400, padding 10 and 10, row width 200 gives a left of
          // 190.
          childLeft = width - rowWidth - getPaddingRight();
          // Reverses the stored row in place, so the first child lands rightmost as the row is
          // filled from its left edge.
          Collections.reverse(currentRow);
          break;
        case LayoutDirection.CENTER:
          // With width 400, row width 200 and left padding 10, the row starts at (400 - 200) / 2 +
          // 10 = 110.
          childLeft = (width - rowWidth) / 2 + getPaddingLeft();
          break;
        case LayoutDirection.LTR:
          childLeft = getPaddingLeft();
          break;
      }

      for (int j = 0, col = 0, currentRowSize = currentRow.size(); j < currentRowSize; j++, col++) {
        View view = currentRow.get(j);

        if (view.getVisibility() == GONE) {
          continue;
        }

        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();

        // Apply left spacing between views in the same row.
        int left = childLeft + (col > 0 ? lp.leftMargin : 0);

        // Layout the child view.
        int top = childTop + lp.topMargin + (row > 0 ? spacing : 0);
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        // Moves past the child's width and right margin, and adds its left margin only when it is
        // not first in the row, matching the offset used for left.
        childLeft += view.getMeasuredWidth() + (col > 0 ? lp.leftMargin : 0) + lp.rightMargin;
      }

      // Uses the stored height, which already includes spacing for rows after the first.
      childTop += rowHeight;
    }
  }

  /**
   * Measures each visible child with this view's own specs, then wraps with the same padded-width
   * test as onLayout. The result is the widest row and the summed heights, unless a dimension is
   * EXACTLY.
   */
  @Override
  public void onMeasure(
      int widthMeasureSpec,
      int heightMeasureSpec
  ) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    int rowWidth = 0;
    int rowHeight = 0;

    int maxRowWidth = 0;
    int contentHeight = 0;

    int viewCount = getChildCount();

    for (int i = 0; i < viewCount; i++) {
      View view = getChildAt(i);

      if (view.getVisibility() == GONE) {
        // A GONE last child still closes the open row, so its width and height are counted.
        if (i == viewCount - 1) {
          maxRowWidth = Math.max(rowWidth, maxRowWidth);
          contentHeight += rowHeight + spacing;
        }
        continue;
      }

      measureChild(view, widthMeasureSpec, heightMeasureSpec);

      MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
      int childWidth = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int childHeight = view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

      if (rowWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
        // Start a new row.
        maxRowWidth = Math.max(maxRowWidth, rowWidth);
        // Spacing goes in only once something is already counted. With rows of 40 and 50, the wrap
        // adds 40 here.
        contentHeight += rowHeight + (contentHeight > 0 ? spacing : 0);
        rowWidth = childWidth;
        rowHeight = childHeight;
      } else {
        // Add to the existing row.
        rowWidth += childWidth;
        rowHeight = Math.max(rowHeight, childHeight);
      }

      if (i == viewCount - 1) {
        maxRowWidth = Math.max(rowWidth, maxRowWidth);
        // The final row is added with one spacing after it. With rows of 40 and 50 and spacing 18,
        // the total is 40 + 50 + 18 = 108.
        contentHeight += rowHeight + spacing;
      }
    }

    // For AT_MOST and UNSPECIFIED, the size comes from the content plus padding, not from the
    // spec's size.
    widthSize = widthMode == MeasureSpec.EXACTLY ? widthSize : maxRowWidth + getPaddingLeft() + getPaddingRight();
    heightSize = heightMode == MeasureSpec.EXACTLY ? heightSize : contentHeight + getPaddingTop() + getPaddingBottom();

    setMeasuredDimension(widthSize, heightSize);
  }

  /**
   * onLayout's switch leaves childLeft unchanged for any value other than these three.
   */
  interface LayoutDirection {
    int LTR = -1;
    int CENTER = 0;
    int RTL = 1;
  }
}
