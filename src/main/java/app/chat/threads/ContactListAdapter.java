/*
 * Backs a list with the contacts in a public list that other code fills and sorts directly,
 * showing each as a plain text row whose click handler is made from this adapter and the row's
 * position.
 */
package app.chat.threads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The chat's contacts, one row each; a tap on a row opens the contact's details. */
public class ContactListAdapter extends BaseAdapter {
    public final List<ContactData> contacts = new ArrayList<>();
    public Listener listener;

    public ContactListAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public ContactData getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        ContactData contact = contacts.get(position);
        // A contact with a matched phone contact shows text from that entry; otherwise it shows
        // its email, and a null email leaves the row blank.
        row.setText(contact.localContact != null ? contact.localContact.O() : contact.email);
        row.setOnClickListener(new BuddyAddClickListener(this, position));
        return row;
    }

    /** The screen the list's contacts open from. */
    public interface Listener {
    }
}
