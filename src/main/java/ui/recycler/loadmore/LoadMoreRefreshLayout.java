/*
 * Wraps a RecyclerView in a pull-to-refresh layout and drives paging through three callbacks. A
 * scroll listener asks the file-list view for the next page when the last item is visible, a
 * refresh listener reloads on pull, and a global layout listener reloads once after the first
 * layout. These three callbacks all cast the load listener to that file-list view, so it must be
 * one. Helper methods report the first and last visible positions for grid, staggered and linear
 * layout managers, returning -1 when no layout manager is set.
 */
package ui.recycler.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zipow.videobox.view.mm.MMContentFilesListView;

import java.util.Arrays;

import us.zoom.androidlib.util.StringUtil;

public class LoadMoreRefreshLayout extends SwipeRefreshLayout
{
  /**
   * While this is null, paging, pull-to-refresh and the first-layout reload all do nothing.
   */
  public OnLoadListener loadListener;
  /**
   * Only gates the scroll-triggered paging; pull-to-refresh and the first-layout reload ignore it.
   */
  public boolean        loadEnabled   = true;
  public LoadMoreRecyclerView recyclerView;
  public RecyclerView.OnScrollListener  scrollListener = new RecyclerView.OnScrollListener()
  {
    @Override
    public void onScrollStateChanged( RecyclerView recyclerView, int newState )
    {
      // The check runs on every scroll state change, not only when scrolling stops, so the guards
      // below are what prevent duplicate requests.
      super.onScrollStateChanged( recyclerView, newState );
      // mark - 列表滚动，加载更多
      if ( null != loadListener && loadEnabled )
      {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if ( manager != null )
        {
          int lastItemPosition;
          if ( manager instanceof GridLayoutManager )
          {
            GridLayoutManager gridLayoutManager = ( GridLayoutManager ) manager;
            lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
          }
          else if ( manager instanceof StaggeredGridLayoutManager )
          {
            StaggeredGridLayoutManager staggeredGridLayoutManager = ( StaggeredGridLayoutManager ) manager;
            // For a staggered grid the per-span last positions are sorted and the largest is used,
            // so spans reporting 7, 9 and 8 give 9.
            int[] lastPositions = new int[ staggeredGridLayoutManager.getSpanCount() ];
            staggeredGridLayoutManager.findLastVisibleItemPositions( lastPositions );
            Arrays.sort( lastPositions );
            lastItemPosition = lastPositions[ lastPositions.length - 1 ];
          }
          else
          {
            // Any other layout manager must extend LinearLayoutManager, or this cast fails.
            lastItemPosition = ( ( LinearLayoutManager ) manager ).findLastVisibleItemPosition();
          }
          // Pages only when the list is longer than what is attached and the last item is visible.
          // For example, 20 items with 8 children and last visible position 19 pass, while 6 items
          // that all fit never trigger paging.
          if ( manager.getChildCount() > 0 && manager.getItemCount() > manager.getChildCount()
              && lastItemPosition >= manager.getItemCount() - 1 )
          {
            if ( null != loadListener )
            {
              MMContentFilesListView mmContentFilesListView = ( MMContentFilesListView ) loadListener;
              // A load in progress or a pending request id blocks a new request, so repeated state
              // changes do not stack page loads.
              if ( !mmContentFilesListView.loading && StringUtil.isEmptyOrNull( mmContentFilesListView.requestId ) )
              {
                // Mode 0 pages with the default loader, any other mode with the alternate one.
                if ( mmContentFilesListView.mode == 0 )
                {
                  mmContentFilesListView.loadDefault( true, false );
                }
                else
                {
                  mmContentFilesListView.loadAlternate( true, false );
                }
              }
            }
          }
        }
      }
    }
  };

  public LoadMoreRefreshLayout( Context context, AttributeSet attrs )
  {
    super( context, attrs );
    // The list is created and added here, filling the whole layout, rather than declared in layout
    // XML.
    recyclerView = new LoadMoreRecyclerView( getContext() );
    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
    recyclerView.setLayoutParams( lp );
    addView( recyclerView );
    setOnRefreshListener( new RefreshListener( this ) );
    // Removing before adding keeps the scroll listener registered at most once.
    recyclerView.removeOnScrollListener( scrollListener );
    recyclerView.addOnScrollListener( scrollListener );
    // Registered here but removed by the listener itself after the first layout pass.
    getViewTreeObserver().addOnGlobalLayoutListener( new GlobalLayoutListener( this ) );
  }

  public LoadMoreRecyclerView getRecyclerView()
  {
    return recyclerView;
  }

  public void setOnLoadListener( OnLoadListener listener )
  {
    this.loadListener = listener;
  }

  /**
   * Declares no methods; the callbacks depend on the object being the file-list view, not on this
   * interface.
   */
  public interface OnLoadListener
  {
  }

  /**
   * Returns -1 when there is no list, no layout manager, or no visible item.
   */
  public int getlastVisiblePosition()
  {
    if ( recyclerView != null )
    {
      RecyclerView.LayoutManager rlm = recyclerView.getLayoutManager();
      if ( rlm == null )
      {
        return -1;
      }

      int pos = -1;
      if ( rlm instanceof GridLayoutManager )
      {
        GridLayoutManager gridLayoutManager = ( GridLayoutManager ) rlm;
        pos = gridLayoutManager.findLastVisibleItemPosition();
      }
      else if ( rlm instanceof StaggeredGridLayoutManager )
      {
        StaggeredGridLayoutManager staggeredGridLayoutManager = ( StaggeredGridLayoutManager ) rlm;
        int[] lastPositions = new int[ staggeredGridLayoutManager.getSpanCount() ];
        // A staggered manager with zero spans keeps -1; otherwise the largest per-span position
        // wins, as in the scroll listener.
        if ( lastPositions.length > 0 )
        {
          staggeredGridLayoutManager.findLastVisibleItemPositions( lastPositions );
          Arrays.sort( lastPositions );
          pos = lastPositions[ lastPositions.length - 1 ];
        }
      }
      else
      {
        pos = ( ( LinearLayoutManager ) rlm ).findLastVisibleItemPosition();
      }
      return pos;
    }

    return -1;
  }

  /**
   * Mirrors getlastVisiblePosition but finds the earliest visible item instead.
   */
  public int getFirstVisiblePosition()
  {
    if ( recyclerView != null )
    {
      RecyclerView.LayoutManager rlm = recyclerView.getLayoutManager();
      if ( rlm == null )
      {
        return -1;
      }

      int pos = -1;
      if ( rlm instanceof GridLayoutManager )
      {
        GridLayoutManager gridLayoutManager = ( GridLayoutManager ) rlm;
        pos = gridLayoutManager.findFirstVisibleItemPosition();
      }
      else if ( rlm instanceof StaggeredGridLayoutManager )
      {
        StaggeredGridLayoutManager staggeredGridLayoutManager = ( StaggeredGridLayoutManager ) rlm;
        int[] firstPositions = new int[ staggeredGridLayoutManager.getSpanCount() ];
        if ( firstPositions.length > 0 )
        {
          // first visible position of every span; the smallest one is the first on screen
          staggeredGridLayoutManager.findFirstVisibleItemPositions( firstPositions );
          Arrays.sort( firstPositions );
          // After sorting, spans with no visible item report -1 and are skipped. For example, -1,
          // 4 and 3 sort to -1, 3, 4 and give 3.
          for ( int position : firstPositions )
          {
            if ( position >= 0 )
            {
              pos = position;
              break;
            }
          }

        }
      }
      else
      {
        pos = ( ( LinearLayoutManager ) rlm ).findFirstVisibleItemPosition();
      }
      return pos;
    }

    return -1;
  }

}
