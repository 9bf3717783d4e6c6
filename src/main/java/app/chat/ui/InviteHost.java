package app.chat.ui;

import android.content.Context;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.account.ui.addressbook.AddressBookEntry;

/** A contact row's invite button's owner (InviteClickListener): the contacts list it sits in and the contact. */
public class InviteHost {
    public ContactsList contactsView;
    public AddressBookEntry addrBookItem;

    public InviteHost(ContactsList contactsView, AddressBookEntry addrBookItem) {
        this.contactsView = contactsView;
        this.addrBookItem = addrBookItem;
    }

    /** The phone contacts list and the fragment that shows it. */
    public static class ContactsList extends ListView {
        public Fragment fragment;

        public ContactsList(Context context, Fragment fragment) {
            super(context);
            this.fragment = fragment;
        }
    }
}
