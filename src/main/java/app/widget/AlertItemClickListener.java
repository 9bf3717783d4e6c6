/*
 * Routes a row click in a ZMAlertDialog's list to the itemClickListener read from the dialog's f
 * field. It then reacts by that field's mode: 3 moves the check mark, and 2 closes the dialog.
 */
package app.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import us.zoom.androidlib.widget.ZMAlertDialog;

public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final ZMAlertDialog dialog;
    public final ListView listView;

    public AlertItemClickListener(final ZMAlertDialog dialog, final ListView listView) {
        this.dialog = dialog;
        this.listView = listView;
    }

    public void onItemClick(final AdapterView<?> parent,
                            final View view, final int position,
                            final long id) {
        // Runs before the mode check, so the listener hears the click even when the dialog then
        // closes. itemClickListener must be set.
        this.dialog.f.itemClickListener.onClick(this.dialog, position);

        // Mode 3 needs a SingleChoiceAdapter on the list.
        if (this.dialog.f.mode == 3) {
            ((SingleChoiceAdapter) this.listView.getAdapter()).checkedIndex = position;
            ((SingleChoiceAdapter) this.listView.getAdapter()).notifyDataSetChanged();
        } else if (this.dialog.f.mode == 2) {
                this.dialog.dismiss();
        }
    }
}
