/*
 * Bottom-sheet menu adapter whose rows are inflated from adapter_item_bottom_menu and bound by
 * BookmarkFilterViewHolder.
 */
package app.bookmarks.favorites;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter;
import com.brivivel.confa5qt0s.R;

public final class BookmarkFilterAdapter extends AbstractBottomSheetMenuAdapter {
  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The false flag leaves the row unattached, because RecyclerView attaches item views itself.
    View view = CommonHelpers.inflateCheckedLayout(parent, "parent", R.layout.adapter_item_bottom_menu, parent, false);

    return new BookmarkFilterViewHolder(view);
  }
}
