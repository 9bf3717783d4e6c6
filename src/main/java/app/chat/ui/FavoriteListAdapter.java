/*
 * Backs a list of FavoriteItem entries with one row type and lets each item build its own row.
 * Items keep insertion order in a public list; addOrUpdateItem replaces an entry with a matching
 * id in place, so that entry keeps its position, and otherwise appends.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListAdapter extends BaseAdapter { 
	public List<FavoriteItem> items = new ArrayList<FavoriteItem>();
	public Context context;
	
	public FavoriteListAdapter(Context context){
		this.context = context;
	}
	
	public void addOrUpdateItem(final FavoriteItem item) { 		
		// Linear scan where the first matching id wins, so later duplicates are never replaced. An
		// item with a null id is always appended, so adding two null-id items gives two rows.
		int idx = -1;
		String id = item.getId();
		if(id != null){
			for (int i = 0; i< items.size(); ++i) {
				if(id.equals(items.get(i).getId())){
					idx = i;						
					break;
				}						
			}
		}
		
		if (idx >= 0) {
			items.set(idx, item);
		} else {
			items.add(item);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions return null instead of throwing.
		if (position < 0 || position >= getCount()) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {		
		final FavoriteItem info = (FavoriteItem) getItem(position);
		// Throws if the position is out of range (getItem returns null); an item with a null id uses its position.
		return info.getId() != null ? info.getId().hashCode() : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < 0 || position >= getCount()) {
			return null;
		}
		if (position < 0 || position >= getCount()) {
			return null;
		}
		final FavoriteItem item = (FavoriteItem) getItem(position);
		// Row creation is handed to the item, which gets the adapter's context and the recycled
		// convertView.
		return item.getView(context, convertView);
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses type 0, matching the count of 1 below, so convertView may come from any
		// item.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}
}
