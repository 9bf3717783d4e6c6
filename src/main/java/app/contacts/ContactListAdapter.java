/*
 * Backs a quick-search list of address-book contacts, with each row a ContactEntry held in items.
 * getView binds each row's name and number and shows either an add button or an added marker,
 * depending on the row's IMAddrBookItem. It also tags the button with its entry. The adapter
 * handles button clicks itself: onClick reads the entry back from the tag. It then either hands
 * the number to an external app with an invite text, or adds the contact as a buddy through
 * ZoomMessenger and redraws the fragment's list.
 */
package app.contacts;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.AndroidAppUtil;
import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

public class ContactListAdapter extends QuickSearchListView.a implements View.OnClickListener {
    /**
     * Rows in display order; getCount and getItem read this list directly, with no copy.
     */
    public List<ContactEntry> items = new ArrayList<>();
    /**
     * Must be a ContactsFragment by the time a button is clicked, since onClick casts it to that
     * type; when it is null, clicks do nothing.
     */
    public ContactSelectionListener listener;
    public Context context;

    public ContactListAdapter(Context context, ContactSelectionListener contactSelectionListener) {
        this.listener = contactSelectionListener;
        this.context = context;
    }


    /**
     * Gives the quick-search key for a row: the contact's sortKey when obj is a ContactEntry,
     * otherwise null.
     */
    @Override
    public String a(Object obj) {
        if (obj instanceof ContactEntry) {
            return ((ContactEntry) obj).contact.sortKey;
        }
        return null;
    }

    @Override
    public ContactEntry getItem(int position) {
        // A position at or past the end gives null instead of throwing, and getView then returns
        // the passed view untouched.
        if (this.items.size() <= position) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ContactEntry item = getItem(position);
        if (item != null) {
            // A recycled view is reused only if its tag is the string ContactItem; any other or
            // missing tag leads to a fresh inflation.
            if (view == null || !"ContactItem".equals(view.getTag())) {
                view = View.inflate(context, R.layout.zm_item_contacts_in_zoom, null);
            }
            TextView nameView = (TextView) view.findViewById(R.id.txtContactName);
            TextView numberView = (TextView) view.findViewById(R.id.txtContactNumber);
            Button button = (Button) view.findViewById(R.id.btnAdd);
            View addedView = view.findViewById(R.id.txtAdded);
            ABContactsCache.Contact contact = item.contact;
            if (contact != null) {
                nameView.setText(contact.displayName);
                numberView.setText(item.contact.normalizedNumber);
                IMAddrBookItem addrBookItem = item.addrBookItem;
                // The add button shows when there is no IM item, or when both a0() and d0() return
                // false; otherwise the added marker takes its place, so only one of the two is
                // visible.
                if (addrBookItem == null || (!addrBookItem.a0() && !item.addrBookItem.d0())) {
                    button.setVisibility(View.VISIBLE);
                    addedView.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.GONE);
                    addedView.setVisibility(View.VISIBLE);
                }
                // The adapter is the click handler for every row, and the tag carries the entry so
                // onClick knows which contact was pressed.
                button.setOnClickListener(this);
                button.setTag(item);
            }
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAdd) {
            // The tag was set in getView, so this is the entry of the clicked row.
            ContactEntry contactEntry = (ContactEntry) view.getTag();
            ContactSelectionListener contactSelectionListener = this.listener;
            if (contactSelectionListener != null) {
                // The cast gives access to the fragment's activity, strings and adapter, which the
                // steps below use.
                ContactsFragment fragment = (ContactsFragment) contactSelectionListener;
                if (contactEntry != null && contactEntry.addrBookItem != null) {
                    // Invite by SMS through the first matching app
                    if (contactEntry.addrBookItem.X()) {
                        // When X() is true and the contact exists, the number goes to the first
                        // ResolveInfo returned by AndroidAppUtil.B, together with an invite
                        // message. The method then returns without adding a buddy; with a null
                        // contact it falls through to the buddy path instead.
                        ABContactsCache.Contact contact = contactEntry.contact;
                        if (contact != null) {
                            String[] numbers = {contact.normalizedNumber};
                            List<ResolveInfo> smsApps = AndroidAppUtil.B(fragment.getActivity());
                            // When CollectionsUtil.b returns true for the list, the click ends
                            // here with nothing sent and no buddy added.
                            if (CollectionsUtil.b(smsApps)) {
                                return;
                            }
                            AndroidAppUtil.H(smsApps.get(0), fragment.getActivity(), numbers,
                                    fragment.getString(R.string.zm_msg_invite_by_sms_33300));
                            return;
                        }
                    }
                    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                    if (zoomMessenger != null) {
                        // With a bad connection the add is not attempted; the user gets a long
                        // toast, shown only when getActivity is not null.
                        if (!zoomMessenger.isConnectionGood()) {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                Toast.makeText(activity, R.string.zm_msg_disconnected_try_again, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            ZoomBuddy myself = zoomMessenger.getMyself();
                            // Our own screen name goes with the request, or an empty string when
                            // getMyself returns null.
                            String screenName = myself == null ? "" : myself.getScreenName();
                            // Only a successful addBuddyByJID leads to the sync notice, the
                            // w0(true) call on the item and the redraw; a false result changes
                            // nothing.
                            if (zoomMessenger.addBuddyByJID(contactEntry.addrBookItem.z(), screenName, null,
                                    contactEntry.addrBookItem.O(), contactEntry.addrBookItem.g())) {
                                ZMBuddySyncInstance.getInsatance().onAddBuddyByJid(contactEntry.addrBookItem.z());
                                contactEntry.addrBookItem.w0(true);
                                // Redrawing makes getView run its a0() and d0() check again on the
                                // updated item.
                                fragment.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Declares no methods; onClick only uses it to reach the fragment by casting.
     */
    public interface ContactSelectionListener {
    }
}
