/*
 * Callback contract to check loadability at a last visible position and to trigger loading more.
 */
package ui.recycler.loadmore;

public interface LoadListener
{
  void onLoadMore();

  boolean isLoadable( int lastVisiblePosition );
}
