/*
 * Pairs one address-book contact with its IM address-book item for one list row.
 */
package app.contacts;

import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.view.IMAddrBookItem;

public class ContactEntry {
    public ABContactsCache.Contact contact;
    public IMAddrBookItem addrBookItem;
}
