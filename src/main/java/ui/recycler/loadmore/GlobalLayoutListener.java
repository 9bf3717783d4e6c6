/*
 * Reloads the file-list view once, after the owning refresh layout finishes its first layout pass,
 * as long as a load listener has been set by then.
 */
package ui.recycler.loadmore;

import android.view.ViewTreeObserver;

import com.zipow.videobox.view.mm.MMContentFilesListView;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
  public final LoadMoreRefreshLayout owner;

  public GlobalLayoutListener( LoadMoreRefreshLayout owner )
  {
    this.owner = owner;
  }

  @Override
  public void onGlobalLayout()
  {
    // Unregistering first makes the reload run only once. Without it, every later layout pass
    // would reload the list again.
    owner.getViewTreeObserver().removeOnGlobalLayoutListener( this );
    if ( owner.loadListener != null )
    {
      MMContentFilesListView mmContentFilesListView = ( MMContentFilesListView ) owner.loadListener;
      mmContentFilesListView.reload();
    }
  }
}
