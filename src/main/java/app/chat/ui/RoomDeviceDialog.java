package app.chat.ui;

import android.widget.Button;
import android.widget.EditText;

import com.zipow.videobox.ptapp.RoomDevice;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The dialog that calls a room system: the user types its address or name, and a known room device that matches is
 * chosen (RoomDeviceTextWatcher), filling in the rest.
 */
public class RoomDeviceDialog extends ZMDialogFragment {
    public EditText inputField;
    public Button okButton;
    public List<RoomDevice> devices = new ArrayList<>();
    public RoomDevice selectedDevice;

    /** Known devices can be matched once there are some. */
    public boolean canMatchDevices() {
        return devices != null && !devices.isEmpty();
    }

    /** Shows the matched device's address in the field, the cursor at its end. */
    public static void onDeviceMatched(RoomDeviceDialog dialog, RoomDevice device) {
        String address = device.getAddress();
        if (address != null && !address.contentEquals(dialog.inputField.getText())) {
            dialog.inputField.setText(address);
            dialog.inputField.setSelection(address.length());
        }
    }
}
