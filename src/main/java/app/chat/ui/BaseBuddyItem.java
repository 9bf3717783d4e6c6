package app.chat.ui;

import com.zipow.videobox.view.IMAddrBookItem;

import java.io.Serializable;

/**
 * A buddy shown in the chat's pickers: its user id, names, avatar and presence (0 available, 2 away, 3 idle,
 * 4 do not disturb, anything else offline), or the phone address book entry it came from.
 */
public class BaseBuddyItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String userId;
    public String screenName;
    public String email;
    public String avatar;
    public String sortKey;
    public int presence = 1;
    public boolean isPresenceSupported;
    public boolean isChecked;
    public transient IMAddrBookItem addrBookItem;

    public IMAddrBookItem getAddrBookItem() {
        return addrBookItem;
    }

    public boolean isFromAddrBook() {
        return addrBookItem != null;
    }
}
