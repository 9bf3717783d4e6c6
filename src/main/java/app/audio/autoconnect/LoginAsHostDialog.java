package app.audio.autoconnect;

import android.app.Dialog;
import android.os.Bundle;

import com.zipow.videobox.ConfActivity;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Offered to a participant while no host is in the meeting: taking host needs the host key, which "Claim host"
 * asks for on the meeting screen.
 */
public class LoginAsHostDialog extends ZMDialogFragment {

    public LoginAsHostDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.title = "Log in as host";
        builder.message = "Enter the host key to become the host of this meeting.";
        builder.positiveText = "Claim host";
        builder.positiveListener = (dialog, which) -> {
            // The host is read at click time; the dialog only shows over the meeting screen.
            if (getActivity() instanceof ConfActivity) {
                ((ConfActivity) getActivity()).enterHostKeyToClaimHost();
            }
        };
        builder.negativeText = "Cancel";
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        return dialog;
    }
}
