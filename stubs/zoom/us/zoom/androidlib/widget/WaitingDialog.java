/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.WaitingDialog (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A dialog with a spinner and a message, shown while the app waits for the SDK. */
public class WaitingDialog extends ZMDialogFragment {
    private static final String ARG_MESSAGE_ID = "messageId";

    public static WaitingDialog newInstance(int messageId) {
        WaitingDialog dialog = new WaitingDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, messageId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setIndeterminate(true);
        int messageId = requireArguments().getInt(ARG_MESSAGE_ID);
        if (messageId != 0) {
            dialog.setMessage(getString(messageId));
        }
        return dialog;
    }
}
