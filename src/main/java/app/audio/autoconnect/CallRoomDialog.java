/*
 * Builds an alert holding a single text field, optionally prefilled from the "hangoutNumber"
 * argument; Call turns the trimmed text into a RoomDevice and starts a video call with it through
 * PTApp, and Cancel closes without calling.
 */
package app.audio.autoconnect;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.RoomDevice;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Asks for a room system's number or address ("hangoutNumber" argument prefills it) and calls it. */
public class CallRoomDialog extends ZMDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText numberEdit = new EditText(getActivity());
        Bundle args = getArguments();
        // A missing argument bundle or key leaves the field empty for the user to type in.
        if (args != null && args.getString("hangoutNumber") != null) {
            numberEdit.setText(args.getString("hangoutNumber"));
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.title = getString(R.string.zm_title_call_room_system);
        builder.view = numberEdit;
        builder.positiveText = getString(R.string.zm_btn_call);
        builder.positiveListener = (dialog, which) -> {
            // The field is read when Call is tapped, so edits made after the dialog opened count;
            // surrounding spaces are dropped, so " 1234 " dials "1234".
            String number = numberEdit.getText().toString().trim();
            // Blank or all-space input starts no call.
            if (!number.isEmpty()) {
                // A number typed in is dialled as an address (IP or E.164 number).
                RoomDevice device = new RoomDevice();
                device.setName(number);
                device.setIp(number);
                device.setE164num(number);
                PTApp.getInstance().startVideoCallWithRoomSystem(device, 3, 0L);
            }
        };
        builder.negativeText = getString(R.string.cancel);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        return dialog;
    }
}
