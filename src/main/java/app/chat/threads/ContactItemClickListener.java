/*
 * Opens a chat when a contact row in the address book list is tapped, but only for a contact whose
 * buddy entry exists and is not pending. The adapter's item click listener is cast to
 * AddrBookFragment, whose list adapter turns the tapped position into an item.
 */
package app.chat.threads;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import app.account.ui.ChatOpener;
import app.audio.autoconnect.AddrBookFragment;
import us.zoom.androidlib.app.ZMActivity;

public class ContactItemClickListener implements View.OnClickListener {
    public final AddrBookAdapter adapter;
    public final AddrBookAdapter.AddrBookViewHolder holder;

    public ContactItemClickListener(AddrBookAdapter adapter, AddrBookAdapter.AddrBookViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            // The position is read at click time, so it reflects any changes to the list since
            // binding.
            int adapterPosition = holder.getAdapterPosition();
            AddrBookFragment addrBookFragment = (AddrBookFragment) adapter.itemClickListener;
            IMAddrBookItem item = addrBookFragment.listAdapter.getItem(adapterPosition);
            if (item == null) return;
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            // Each guard exits quietly: no messenger, not a contact, no buddy for the JID, or a
            // pending buddy all leave the tap without effect.
            if (zoomMessenger == null || !zoomMessenger.isMyContact(item.z())) return;
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(item.z());
            if (buddy == null || buddy.isPending()) return;
            FragmentActivity activity = addrBookFragment.getActivity();
            // The chat is opened only when the hosting activity is a ZMActivity.
            if (activity instanceof ZMActivity) {
                ChatOpener.openChat((ZMActivity) activity, item, false, 106);
            }
        }
    }
}
