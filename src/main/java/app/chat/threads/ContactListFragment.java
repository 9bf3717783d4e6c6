/*
 * Shows the chat's contacts in a plain list view, sorting the adapter's contacts in place each
 * time the view is created.
 */
package app.chat.threads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Collections;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The chat's contact list, sorted by ContactComparator; a contact opens its details. */
public class ContactListFragment extends ZMDialogFragment implements ContactListAdapter.Listener {
    public ContactListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        // An adapter set before the view is built is kept with its contacts; only a missing one is
        // made here, and it starts empty.
        if (adapter == null) {
            adapter = new ContactListAdapter(this);
        }
        Collections.sort(adapter.contacts, new ContactComparator(us.zoom.androidlib.util.CompatUtils.a()));
        list.setAdapter(adapter);
        return list;
    }
}
