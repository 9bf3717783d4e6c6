package app.phone;

import com.zipow.videobox.util.ZMPhoneUtils;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance;

/**
 * Phone numbers as the phone screens show them, and the contact a number belongs to.
 */
public class ContactLookup {
    private ContactLookup() {
    }

    /** The number with the characters a dialer ignores taken out, or null for none. */
    public static String formatNumber(String number) {
        if (number == null) {
            return null;
        }
        String filtered = ZMPhoneUtils.dialNumberFilter(number);
        return filtered != null ? filtered : number;
    }

    /** The contact whose phone number this is, or null when none is known. */
    public static IMAddrBookItem findContact(String number) {
        if (number == null || number.isEmpty()) {
            return null;
        }
        return ZMBuddySyncInstance.getInsatance().getBuddyByNumber(number);
    }
}
