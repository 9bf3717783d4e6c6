package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup;

/** A buddy row of the quick-search buddy list (BuddyListAdapter), drawn as an invite row. */
public class BuddyItem2 extends BuddyItem {
    private static final long serialVersionUID = 1L;

    /** The buddy group the row stands for, if it is one, and when it last changed. */
    public transient MMZoomBuddyGroup buddy;
    public long timestamp;

    /** The row's view, reusing convertView when it is an invite row. */
    public View getView(Context context, View convertView, ViewGroup parent, boolean unused) {
        InviteBuddyItemView view = convertView instanceof InviteBuddyItemView
                ? (InviteBuddyItemView) convertView : new InviteBuddyItemView(context);
        view.bind(this);
        return view;
    }
}
