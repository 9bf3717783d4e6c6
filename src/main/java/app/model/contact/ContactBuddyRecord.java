/*
 * Declares a class whose constructor takes an address book item and a buddy group but stores
 * neither.
 */
package app.model.contact;

import com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup;
import com.zipow.videobox.view.IMAddrBookItem;

public class ContactBuddyRecord {
    public ContactBuddyRecord(IMAddrBookItem iMAddrBookItem, MMZoomBuddyGroup mMZoomBuddyGroup) {
    }
}
