/*
 * Handles a choice in a PickerDialog's list by looking up the chosen entry by position. Only an
 * entry with action 0 passes the dialog's context and value to AndroidAppUtil.f.
 */
package app.chat.ui;

import android.content.DialogInterface;

import java.util.Objects;

import app.widget.ActionItem;
import app.widget.ItemList;
import us.zoom.androidlib.util.AndroidAppUtil;
import us.zoom.androidlib.util.StringUtil;

public class ListDialogClickListener implements DialogInterface.OnClickListener {
    public final PickerDialog owner;
    public final ItemList items;

    public ListDialogClickListener(PickerDialog pickerDialog, ItemList list) {
        this.owner = pickerDialog;
        this.items = list;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // The argument which must be a valid index into items.items, and the cast assumes every
        // entry is a PickerItem.
        ActionItem actionItem = (PickerDialog.PickerItem) this.items.items.get(which);
        PickerDialog pickerDialog = this.owner;
        // Throws NullPointerException at once if the dialog reference is null.
        Objects.requireNonNull(pickerDialog);
        // The call is also skipped depending on StringUtil.m applied to the value.
        if (actionItem.getAction() == 0 && !StringUtil.m(pickerDialog.value)) {
            AndroidAppUtil.f(pickerDialog.getContext(), pickerDialog.value);
        }
    }
}
