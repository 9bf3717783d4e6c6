/*
 * Orders ContactData entries with a locale collator at primary strength, so case and accent
 * differences do not change the order. Each contact is compared by its sort key. When StringUtil.m
 * flags the key, its e-mail is used instead, with a null e-mail treated as empty.
 */
package app.chat.threads;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import us.zoom.androidlib.util.StringUtil;

public class ContactComparator implements Comparator {
    public Collator collator;

    public ContactComparator(Locale locale) {
        this.collator = Collator.getInstance(locale);
        this.collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Same reference returns 0 before any cast; any other non-ContactData argument throws
        // ClassCastException.
        if(o1 == o2) {
            return 0;
        }

        // Fall back to the e-mail when there is no sort key
        ContactData contact1 = (ContactData)o1;
        String sortKey1 = contact1.sortKey;
        if(StringUtil.m(sortKey1)) {
            sortKey1 = contact1.email;
            if(sortKey1 == null) {
                sortKey1 = "";
            }
        }

        ContactData contact2 = (ContactData)o2;
        String sortKey2 = contact2.sortKey;
        if(StringUtil.m(sortKey2)) {
            sortKey2 = contact2.email;
            if(sortKey2 == null) {
                sortKey2 = "";
            }
        }

        return this.collator.compare(sortKey1, sortKey2);
    }
}
