/*
 * Base RecyclerView adapter that keeps a list of items of one type, which subclasses bind into a
 * plain view holder. Callers replace the whole list with setData and read entries through getItem.
 */
package ui.recycler.loadmore;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter < T > extends RecyclerView.Adapter < ItemAdapter.ItemViewHolder >
{
  public ItemClickListener listener;
  public Context           context;
  public List< T >         items;

  public ItemAdapter( Context context )
  {
    this.context = context;
    items = new ArrayList<>();
  }

  /**
   * Returns null instead of throwing when the position is negative or past the end, or when items
   * has been set to null.
   */
  public T getItem( int position )
  {
    if ( items == null || position >= getItemCount() || position < 0 )
    {
      return null;
    }
    return items.get( position );
  }

  @Override
  public int getItemCount()
  {
    return items != null ? items.size() : 0;
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder
  {
    public ItemViewHolder( View itemView )
    {
      super( itemView );
    }
  }

  public interface ItemClickListener
  {
    void onItemClick( View v, int position );

    boolean onItemLongClick( View v, int position );
  }

  /**
   * Copies the elements into the adapter's own list instead of keeping the caller's list. It then
   * redraws every row, since no finer change notification is sent.
   */
  public void setData( List< T > lists )
  {
    if ( items == null )
    {
      items = new ArrayList<>();
    }
    items.clear();
    items.addAll( lists );
    notifyDataSetChanged();
  }
}
