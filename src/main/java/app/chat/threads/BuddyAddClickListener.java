/*
 * Opens the details screen for the contact in one row of the contact list when that row is tapped.
 * On click it reads the row's ContactData from the adapter's contacts list. It looks up the
 * current user and the buddy with the row's JID through the messenger, then passes a contact item
 * to ContactNavigator. The adapter's listener is used as the fragment for that call. Nothing opens
 * while the messenger, the current user or the buddy is missing.
 */
package app.chat.threads;

import android.view.View;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import app.ContactNavigator;
import us.zoom.androidlib.util.StringUtil;

public class BuddyAddClickListener implements View.OnClickListener {
    public final ContactListAdapter owner;
    /**
     * Fixed when the listener is built, so it indexes owner.contacts as that list stood at the
     * time.
     */
    public final int position;

    public BuddyAddClickListener(ContactListAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ContactListAdapter.Listener callback = owner.listener;
        ContactData contactData = owner.contacts.get(position);
        // Throws ClassCastException unless the adapter's listener is a ContactListFragment.
        ContactListFragment fragment = (ContactListFragment) callback;
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger != null) {
            ZoomBuddy myself = zoomMessenger.getMyself();
            if (myself != null) {
                ZoomBuddy buddyWithJID = zoomMessenger.getBuddyWithJID(contactData.buddyJid);
                // Only open contacts other than the current user
                if (buddyWithJID != null && !StringUtil.n(buddyWithJID.getJid(), myself.getJid())) {
                    IMAddrBookItem localContact = contactData.localContact;
                    if (localContact == null) {
                        // A row with no local contact gets one built from the buddy found by JID.
                        localContact = IMAddrBookItem.f(buddyWithJID);
                    }
                    if (localContact != null) {
                        localContact.s0(true);
                    }
                    // When w() is true the details open only if a0() is also true; in every other
                    // case, including a null item, showContactDetails is called.
                    if (localContact != null && localContact.w()) {
                        if (localContact.a0()) {
                            ContactNavigator.showContactDetails(fragment, localContact, false, 100);
                        }
                    } else {
                        ContactNavigator.showContactDetails(fragment, localContact, false, 100);
                    }
                }
            }
        }
    }
}
