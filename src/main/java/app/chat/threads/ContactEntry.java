/*
 * Mutable holder pairing a contact's JID, screen name and address-book item with a selection flag
 * and a lastUpdate value.
 */
package app.chat.threads;

import android.os.Handler;

import com.zipow.videobox.view.IMAddrBookItem;

public class ContactEntry {
    public String jid;
    public String screenName;
    public boolean selected;
    public IMAddrBookItem item;

    public long lastUpdate;

    public ContactEntry()
    {
        new Handler();
    }
}
