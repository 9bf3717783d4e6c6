/*
 * Starts an invite for the host's address-book entry when clicked. It chooses the channel from how
 * many phone numbers and emails the entry holds.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ui.addressbook.AddressBookEntry;
import app.audio.autoconnect.InviteDialogs;
import us.zoom.androidlib.app.ZMActivity;

/**
 * Defines how to 'click' in the invite button.
 */
public class InviteClickListener implements View.OnClickListener {

    public final InviteHost parent;

    public InviteClickListener(InviteHost parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Returns silently when the contacts view, the entry, the activity or its fragment manager
        // is missing.
        if (parent.contactsView == null) {
            return;
        }
        final AddressBookEntry addrBookItem = parent.addrBookItem;
        if (addrBookItem == null) {
            return;
        }

        // The view's context must be a ZMActivity, or this cast throws.
        ZMActivity parentActivity = (ZMActivity) parent.contactsView.getContext();
        if (parentActivity == null)
            return;

        Fragment fragment = parent.contactsView.fragment;
        FragmentActivity activity = (ZMActivity) fragment.getActivity();
        if (activity == null)
            return;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null)
            return;
        int phoneNumbers = addrBookItem.getPhoneNumberCount();
        int emails = addrBookItem.getEmailCount();
        // Exactly one phone and no email invites by phone. Exactly one email and no phone invites
        // by email. Any other mix, for example two phones or no contact details at all, opens the
        // contact dialog so the user can pick a target.
        if (phoneNumbers == 1 && emails == 0) {
            InviteDialogs.showPhone(activity, fragmentManager, addrBookItem.getPhoneNumber(0));
        } else if (phoneNumbers == 0 && emails == 1) {
            InviteDialogs.showEmail(activity, fragmentManager, addrBookItem.getEmail(0));
        } else {
            Bundle args = new Bundle();
            // The dialog receives the entry under the key "addrBookItem" as a serializable
            // argument.
            args.putSerializable("addrBookItem", addrBookItem);
            InviteDialogs.ContactDialog dialog = new InviteDialogs.ContactDialog();
            dialog.setArguments(args);
            dialog.show(fragmentManager, InviteDialogs.ContactDialog.class.getName());
        }

    }

}
