/*
 * Shows a dismissible "no new version" alert when a version-check fragment is still waiting for a
 * result. Whether or not the alert appears, it then clears the waiting flag and resets the
 * fragment.
 */
package app.audio.autoconnect;

import android.content.Context;
import android.content.DialogInterface;

import com.brivivel.zoom.R;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class NoUpdateAction extends EventAction {
    public NoUpdateAction(VersionCheckFragment fragment) {
    }

    // Tells the user there is no new version while a check is pending, then resets the fragment's state.
    @Override
    public void run(IUIElement iUIElement) {
        // The UI element is cast straight to the fragment, so any other element type throws
        // ClassCastException.
        VersionCheckFragment fragment = (VersionCheckFragment) iUIElement;
        if (fragment.waitingForResult) {
            Context activity = fragment.getActivity();
            // A detached fragment has no activity, so the alert is skipped but the reset below
            // still happens.
            if (activity != null) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.title = activity.getString(R.string.zm_msg_no_new_version);
                builder.cancelable = true;
                builder.negativeListener = new NoUpdateClickListener(fragment);
                builder.positiveText = builder.context.getString(R.string.zm_btn_ok);
                // The dialog uses the builder's theme id.
                ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
                builder.alertDialog = dialog;
                dialog.setCancelable(builder.cancelable);
                DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
                // The builder's dismiss listener is attached only when one is present.
                if (dismissListener != null) {
                    dialog.setOnDismissListener(dismissListener);
                }
                dialog.show();
            }
        }
        // This runs on every path, so a repeated call finds the flag false and shows no second
        // alert.
        fragment.waitingForResult = false;
        fragment.resetState();
    }
}
