/*
 * Declares a class whose constructor takes an address book item and stores nothing.
 */
package app.model.contact;

import com.zipow.videobox.view.IMAddrBookItem;

public class ContactItemRecord {
    public ContactItemRecord(IMAddrBookItem iMAddrBookItem) {
    }
}
