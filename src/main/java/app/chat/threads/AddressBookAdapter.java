/*
 * Shows address-book entries in a RecyclerView built on ItemAdapter and its items list.
 * onCreateViewHolder makes one full-width AddrBookItemView per row. onBindViewHolder fills the row
 * through the entry's T call and attaches a click listener tied to this adapter and the holder.
 * refreshBuddy swaps a stored entry for a fresh copy looked up by jid and rebinds only that row.
 */
package app.chat.threads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.List;

import app.chat.ui.AddrBookItemView;
import ui.recycler.loadmore.ItemAdapter;
import us.zoom.androidlib.util.CollectionsUtil;

public class AddressBookAdapter extends ItemAdapter {
    public AddressBookAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder) viewHolder;
        // getItem may yield null; the row is then left as it is and gets no new click listener.
        IMAddrBookItem item = (IMAddrBookItem) getItem(position);
        if (item != null) {
            // Only the infoLayout of the object that T returns is used here, and it is made
            // visible whenever it exists.
            LinearLayout infoLayout = item.T(this.context, holder.itemView, false, false, false).infoLayout;
            if (infoLayout != null) {
                infoLayout.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new AddrBookItemClickListener2(this, holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AddrBookItemView addrBookItemView = new AddrBookItemView(viewGroup.getContext());
        addrBookItemView.setLayoutParams(layoutParams);
        return new ItemAdapter.ItemViewHolder(addrBookItemView);
    }

    /**
     * An empty or null jid does nothing. If the sync lookup returns null for a matching entry, the
     * loop goes on and tries later entries with the same jid. The first lookup that succeeds
     * replaces its entry and ends the method.
     */
    public void refreshBuddy(String jid) {
        if (!TextUtils.isEmpty(jid)) {
            List<IMAddrBookItem> list = this.items;
            if (!CollectionsUtil.b(list)) {
                for (int i = 0; i < list.size(); i++) {
                    IMAddrBookItem item = list.get(i);
                    if (TextUtils.equals(item.z(), jid)) {
                        IMAddrBookItem buddyByJid = ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid, true);
                        if (buddyByJid != null) {
                            // Replacing the entry in place keeps its position, so
                            // notifyItemChanged(i) rebinds just this row.
                            list.set(i, buddyByJid);
                            notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }
    }
}
