/*
 * Declares a class whose constructor takes a buddy group and stores nothing.
 */
package app.model.contact;

import com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup;

public class BuddyGroupRecord {
    public BuddyGroupRecord(MMZoomBuddyGroup mMZoomBuddyGroup) {
    }
}
