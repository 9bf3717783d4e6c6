/*
 * Forwards a click on a row to the adapter's item click listener, passing the item captured at
 * construction.
 */
package app.ui.adapters.clicks;

import android.view.View;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final AbstractCustomViewAdapter adapter;
    public final Object item;

    public ItemClickListener(AbstractCustomViewAdapter abstractCustomViewAdapter, Object item) {
        this.adapter = abstractCustomViewAdapter;
        this.item = item;
    }

    @Override public void onClick(View view) {
        // The adapter's listener field is read when the click happens, so the listener in place at
        // that moment receives the item.
        this.adapter.mOnItemClickListener.onItemClick(this.item);
    }
}
