package app.chat.threads;

import android.view.View;

import ui.recycler.loadmore.ItemAdapter;

/** A long click on a row of the file list, handed to the adapter's item listener with the row's position. */
public class FileItemLongClickListener implements View.OnLongClickListener {
    public final MessageListAdapter adapter;
    public final ItemAdapter.ItemViewHolder holder;

    public FileItemLongClickListener(MessageListAdapter adapter, ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.listener != null && adapter.listener.onItemLongClick(v, holder.getAdapterPosition());
    }
}
