/*
 * Handles the pull-to-refresh gesture of the owning layout by reloading the file-list view held as
 * its load listener; with no listener set, the gesture does nothing.
 */
package ui.recycler.loadmore;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zipow.videobox.view.mm.MMContentFilesListView;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{

  public final LoadMoreRefreshLayout owner;

  public RefreshListener( LoadMoreRefreshLayout owner )
  {
    this.owner = owner;
  }

  @Override
  public void onRefresh()
  {
    // mark - 刷新
    if ( owner.loadListener != null )
    {
      MMContentFilesListView mmContentFilesListView = ( MMContentFilesListView ) owner.loadListener;
      mmContentFilesListView.reload();
    }
  }
}
