package app.chat.ui;

/** A buddy row of the invite list (BuddyListAdapter2, InviteBuddyItemView). */
public class BuddyItem extends BaseBuddyItem {
    private static final long serialVersionUID = 1L;
}
