/*
 * Holds a list of address book entries for callers that read items directly.
 */
package app.model.contact;

import app.account.ui.addressbook.AddressBookEntry;

import java.util.List;

public class ContactListHolder {
    public List<AddressBookEntry> items;

    /**
     * Only the list reference is kept; the flag and the three strings are not stored.
     */
    public ContactListHolder(boolean z, String str, String str2, String str3, List<AddressBookEntry> items) {
        this.items = items;
    }
}
