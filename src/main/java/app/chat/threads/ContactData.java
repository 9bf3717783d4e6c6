package app.chat.threads;

import com.zipow.videobox.view.IMAddrBookItem;

/**
 * A contact of the chat's contact lists: the buddy's chat id, the phone contact it matches, and the keys the list
 * sorts by (its sort key, else its email; ContactComparator).
 */
public class ContactData {
    public String buddyJid;
    public IMAddrBookItem localContact;
    public String sortKey;
    public String email;
}
