/*
 * Handles a click on an address-book row by looking up the row's item through the adapter's
 * listener, which must be an AddrBookFragment, and acting on the adapter's mode. In mode 2 it
 * opens the buddy's profile in the hosting ZMActivity. In mode 1 it sends an add-buddy request
 * built from the item and the signed-in user's screen name. After a successful send it stores the
 * pending JID and a new Timer on the fragment, shows a waiting dialog and schedules a 5-second
 * AddBuddyTimeoutTask. A rejected send is reported through handleAddBuddyResult instead.
 */
package app.chat.threads;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.Timer;

import us.zoom.androidlib.app.ZMActivity;

import app.BuddyProfile;
import app.audio.autoconnect.AddBuddyTimeoutTask;
import app.audio.autoconnect.AddrBookFragment;

public class AddBuddyClickListener implements View.OnClickListener {
    public final AddrBookAdapter presenter;
    public final AddrBookAdapter.AddrBookViewHolder holder;

    public AddBuddyClickListener(AddrBookAdapter adapter, AddrBookAdapter.AddrBookViewHolder viewHolder)
    {
        presenter = adapter;
        holder = viewHolder;
    }

    /**
     * Opens the buddy or sends an add request, depending on the adapter's mode.
     */
    @Override
    public void onClick(View v) {
        AddrBookAdapter.ContactSelectListener listener = presenter.listener;

        if (listener != null) {
            // Position at click time, used to find the row's item in the fragment's item adapter;
            // the result is null-checked before use.
            int position = holder.getAdapterPosition();
            int idx = presenter.mode;
            // Assumes the listener is an AddrBookFragment; any other implementation makes this
            // cast throw ClassCastException.
            AddrBookFragment fragment = (AddrBookFragment) listener;
            IMAddrBookItem imItem = fragment.itemAdapter.getItem(position);

            if (imItem == null) {
                return;
            }

            // Mode 2 opens a profile and mode 1 sends an add request; any other mode ignores the
            // click.
            if (idx == 2) {
                FragmentActivity activity = fragment.getActivity();

                // The profile needs a ZMActivity, so a detached fragment with a null activity, or
                // any other activity type, does nothing.
                if (activity instanceof ZMActivity) {
                    PTApp app = PTApp.getInstance();
                    ZoomMessenger zoomMessenger = app.getZoomMessenger();

                    if (zoomMessenger == null) {
                        return;
                    }

                    int avatarType = zoomMessenger.imChatGetOption();
                    // When imChatGetOption returns 2 the profile is not shown.
                    if (avatarType == 2) {
                        return;
                    }
                    ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(imItem.z());
                    // An unknown buddy or one still pending has no profile to open.
                    if (buddy == null || buddy.isPending()) {
                        return;
                    }
                    BuddyProfile.show((ZMActivity) activity, buddy, null);
                }
            } else if (idx == 1) {
                PTApp app = PTApp.getInstance();
                ZoomMessenger zoomMessenger = app.getZoomMessenger();

                if (zoomMessenger == null) {
                    return;
                }

                // An item without a JID can't be added.
                if (TextUtils.isEmpty(imItem.z())) {
                    return;
                }
                ZoomBuddy myself = zoomMessenger.getMyself();
                if (myself == null) {
                    return;
                }
                String phoneNumber = imItem.O();
                String firstName = imItem.g();
                // Called before the request, so the fragment is notified even when addBuddyByJID
                // fails and handleAddBuddyResult follows.
                fragment.onAddBuddyStarted();
                if (zoomMessenger.addBuddyByJID(imItem.z(), myself.getScreenName(), null, phoneNumber,
                        firstName)) {
                    fragment.pendingBuddyJid = imItem.z();
                    fragment.showWaitingDialog();
                    fragment.addBuddyTimer = new Timer();
                    // 5000 ms: the timeout task runs on the Timer's own thread after 5 seconds
                    // unless the timer is cancelled first.
                    fragment.addBuddyTimer.schedule(new AddBuddyTimeoutTask(fragment), 5000);
                    ZMBuddySyncInstance.getInsatance().onAddBuddyByJid(imItem.z());
                } else {
                    // A rejected request is reported at once with result code 4, and no pending
                    // JID or timer is set.
                    fragment.handleAddBuddyResult(4, null);
                }
            }
        }
    }
}
