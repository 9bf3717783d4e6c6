package app.chat.threads;

import android.view.View;

import ui.recycler.loadmore.ItemAdapter;

/** A click on a row of the file list, handed to the adapter's item listener with the row's position. */
public class FileItemClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final ItemAdapter.ItemViewHolder holder;

    public FileItemClickListener(MessageListAdapter adapter, ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
