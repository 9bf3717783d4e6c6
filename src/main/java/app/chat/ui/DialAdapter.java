package app.chat.ui;

import android.content.Context;
import android.view.View;

import app.widget.ItemList;
import app.widget.SelectableItem;

/**
 * The rows of a phone list dialog (callers of a call, calls on hold, numbers to call from).
 */
public class DialAdapter extends ItemList<SelectableItem> {
    /** The view the dialog was opened from, or null. */
    public final View anchor;
    /** Rows can be checked; off for lists that only show. */
    public boolean selectionEnabled = true;

    public DialAdapter(Context context, View anchor) {
        super(context, false);
        this.anchor = anchor;
    }
}
