/** Stand-in for the Zoom SDK class app.contacts.ContactsFragment (not served by any registry): only the members this app calls. */
package app.contacts;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The phone contacts screen: its list's add buttons (ContactListAdapter) invite or request the contact. */
public class ContactsFragment extends ZMDialogFragment implements ContactListAdapter.ContactSelectionListener {
    public ContactListAdapter adapter;
}
