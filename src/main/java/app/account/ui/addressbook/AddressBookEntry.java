package app.account.ui.addressbook;

/** A contact of the phone's address book as the contact lists hold it (ContactListHolder). */
public class AddressBookEntry {
}
