package app.chat.threads;

import android.view.View;

import ui.recycler.loadmore.ItemAdapter;

/** A tap on a contact row of the address book list, handed to the adapter's item listener with the row's position. */
public class AddrBookItemClickListener2 implements View.OnClickListener {
    public final AddressBookAdapter adapter;
    public final ItemAdapter.ItemViewHolder holder;

    public AddrBookItemClickListener2(AddressBookAdapter adapter, ItemAdapter.ItemViewHolder holder) {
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
