package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.UpgradeUtil;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Tells the user that this version is below the minimum ("arg_min_version") and offers the upgrade; it can't be
 * dismissed otherwise. The host sets the listener.
 */
public class ForceUpdateDialog extends ZMDialogFragment {
    /** The host's side of the dialog. */
    public interface ForceUpdateListener {
    }

    public ForceUpdateListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String minVersion = args != null ? args.getString("arg_min_version") : null;
        setCancelable(false);
        return new AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.zm_msg_force_update, minVersion == null ? "" : minVersion))
                .setPositiveButton(R.string.zm_btn_update, (dialog, which) -> UpgradeUtil.upgrade(getActivity()))
                .create();
    }
}
