/*
 * Dialog button listener that ignores the dialog and which button was pressed, and calls the
 * wrapped action on every click.
 */
package app.widget.rating;

import android.content.DialogInterface;

import com.brivivel.android.app.utils.actions.Action0;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final Action0 action;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.call();
    }

    public ActionClickListener(final Action0 action) {
        this.action = action;
    }
}
