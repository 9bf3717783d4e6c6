package app.audio.autoconnect;

import android.content.Context;

import app.widget.ActionItem;
import app.widget.ItemList;

/** The SSO domain menu of the login dialog: one entry per cloud (its action is the cloud value). */
public class SsoDomainItemList extends ItemList<ActionItem> {
    public final ActionDialog dialog;

    public SsoDomainItemList(ActionDialog dialog, Context context, boolean multiChoice) {
        super(context, multiChoice);
        this.dialog = dialog;
    }
}
