package app.account.ui.addressbook;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A contact of the phone's address book as the contact lists hold it (ContactListHolder): its name, numbers and emails. */
public class AddressBookEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public final List<String> phoneNumbers = new ArrayList<>();
    public final List<String> emails = new ArrayList<>();

    public int getPhoneNumberCount() {
        return phoneNumbers.size();
    }

    public String getPhoneNumber(int index) {
        return phoneNumbers.get(index);
    }

    public int getEmailCount() {
        return emails.size();
    }

    public String getEmail(int index) {
        return emails.get(index);
    }
}
