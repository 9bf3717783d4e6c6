package app.audio.autoconnect;

import android.app.Dialog;
import android.os.Bundle;

import com.brivivel.zoom.R;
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
        builder.title = getString(R.string.zm_title_login_as_host);
        builder.message = getString(R.string.zm_msg_login_as_host);
        builder.positiveText = getString(R.string.zm_btn_claim_host);
        builder.positiveListener = (dialog, which) -> {
            // The host is read at click time; the dialog only shows over the meeting screen.
            if (getActivity() instanceof ConfActivity) {
                ((ConfActivity) getActivity()).enterHostKeyToClaimHost();
            }
        };
        builder.negativeText = getString(R.string.cancel);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        return dialog;
    }
}
