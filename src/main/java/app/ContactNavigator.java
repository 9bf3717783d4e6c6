/*
 * Opens ContactProfileFragment for an address-book contact from a host fragment, passing the
 * contact and whether it was reached from a chat.
 */
package app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.view.IMAddrBookItem;

import app.audio.autoconnect.ContactProfileFragment;

/** Opens a chat contact's details (the profile screen) over the given screen. */
public class ContactNavigator {
    public static void showContactDetails(Fragment host, IMAddrBookItem contact, boolean fromChat, int requestCode) {
        // A missing host or contact opens nothing.
        if (host == null || contact == null) {
            return;
        }
        Bundle args = new Bundle();
        // The contact goes in whole as a Serializable under "contact", so the profile screen reads
        // it back from its arguments.
        args.putSerializable("contact", contact);
        args.putBoolean("fromChat", fromChat);
        SimpleActivity.x(host, ContactProfileFragment.class.getName(), args, requestCode, true, 1);
    }
}
