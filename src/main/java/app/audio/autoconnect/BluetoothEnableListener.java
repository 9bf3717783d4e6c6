/*
 * Handles a dialog button click by turning Bluetooth on through the device's default adapter. It
 * does nothing when the device has no adapter or Bluetooth is already enabled.
 */
package app.audio.autoconnect;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

public class BluetoothEnableListener implements DialogInterface.OnClickListener {

    public final BluetoothHost host;

    public BluetoothEnableListener(BluetoothHost host) {
        this.host = host;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();

        if ((defaultAdapter != null) && !defaultAdapter.isEnabled()) {
            defaultAdapter.enable();
        }
    }
}
