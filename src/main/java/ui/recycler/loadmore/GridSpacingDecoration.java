/*
 * Adds gaps between single-span grid cells. Outer columns get edgeSpacing on the screen edge and
 * half of spacing toward their neighbour, so two adjacent halves add up to one full gap.
 */
package ui.recycler.loadmore;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
  public int edgeSpacing;
  public int spacing;

  public GridSpacingDecoration( int edgeSpacing, int spacing )
  {
    this.edgeSpacing = edgeSpacing;
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state )
  {
    GridLayoutManager.LayoutParams params = ( GridLayoutManager.LayoutParams ) view.getLayoutParams();
    int column = params.getSpanIndex();
    int columnCount = ( ( GridLayoutManager ) parent.getLayoutManager() ).getSpanCount();
    // Items spanning the whole row get no offsets at all.
    if ( params.getSpanSize() == columnCount )
    {
      return;
    }
    // Items whose span size is between 1 and the full count also get no offsets. Example with
    // spacing 20, edgeSpacing 16 and 3 columns: column 0 gets left 16 and right 10, column 1 gets
    // 10 and 10, and column 2 gets 10 and 16.
    if ( params.getSpanSize() == 1 )
    {
      if ( column == 0 )
      {
        outRect.left = edgeSpacing;
        outRect.right = spacing / 2;
      }
      else if ( column == ( columnCount - 1 ) )
      {
        outRect.left = spacing / 2;
        outRect.right = edgeSpacing;
      }
      else
      {
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
      }
      params.getViewLayoutPosition();
      // Each single-span cell also gets edgeSpacing below it, which forms the vertical gap between
      // rows.
      outRect.bottom = edgeSpacing;
    }
  }
}
