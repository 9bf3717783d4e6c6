package app.chat.threads;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.view.IMAddrBookItem;

import app.chat.ui.AddrBookItemView;
import ui.recycler.loadmore.ItemAdapter;

/**
 * The phone address book's contacts. A tap on a row opens the chat with the contact (mode 0),
 * sends it a contact request (mode 1) or opens its profile (mode 2).
 */
public class AddrBookAdapter extends ItemAdapter<IMAddrBookItem> {
    /** The screen that handles contact requests and invitations. */
    public ContactSelectListener listener;
    /** The screen that opens chats. */
    public ContactSelectListener itemClickListener;
    public int mode;
    /** The session an invitation by email is for. */
    public String sessionId;

    public AddrBookAdapter(Context context) {
        super(context);
    }

    @Override
    public AddrBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddrBookItemView row = new AddrBookItemView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new AddrBookViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        IMAddrBookItem item = getItem(position);
        if (item == null) {
            return;
        }
        ((AddrBookItemView) holder.itemView).bind(item, false, false, false, false);
        AddrBookViewHolder rowHolder = (AddrBookViewHolder) holder;
        holder.itemView.setOnClickListener(mode == 0 ? new ContactItemClickListener(this, rowHolder) : new AddBuddyClickListener(this, rowHolder));
    }

    public static class AddrBookViewHolder extends ItemViewHolder {
        public AddrBookViewHolder(AddrBookItemView itemView) {
            super(itemView);
        }
    }

    /** A screen that acts on the address book's contacts. */
    public interface ContactSelectListener {
    }
}
