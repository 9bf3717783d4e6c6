/*
 * Turns broadcast intents about a Kubi device into calls on the BluetoothHost passed to the
 * constructor, choosing the branch by exact match of the intent action. Connection, device-found
 * and manager-failure broadcasts each trigger one host callback. A manager status change back to 0
 * restarts scanning. A finished scan stores the reported list on the host, refreshes it, and then
 * either hides the progress view or scans again.
 */
package app.audio.autoconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zipow.videobox.kubi.KubiDevice;

import java.util.ArrayList;

public class KubiStatusReceiver extends BroadcastReceiver {

    /**
     * Receives every callback; the receiver also writes its deviceList field and uses its
     * scanProgressView and handler directly.
     */
    public final BluetoothHost kubiFragment;

    public KubiStatusReceiver(final BluetoothHost kubiFragment) {
        this.kubiFragment = kubiFragment;
    }


    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null intent is ignored, since reading its action would throw.
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();

        if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_CONNECTION_STATUS".equals(action)) {
            final boolean connected = intent.getBooleanExtra("connected", false);
            kubiFragment.onKubiConnectionStatusChanged();
        } else if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_DEVICE_FOUND".equals(action)) {
            final KubiDevice device = intent.getParcelableExtra("device");
            kubiFragment.onKubiDeviceFound();
        } else if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_MANAGER_FAILED".equals(action)) {
            final int reason = intent.getIntExtra("reason", 0);
            kubiFragment.onKubiManagerFailed();
        } else if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_MANAGER_STATUS_CHANGED".equals(action)) {
            final int oldStatus = intent.getIntExtra("oldStatus", 0);
            final int newStatus = intent.getIntExtra("newStatus", 0);
            // Only a move from a nonzero status to 0 restarts scanning, and only if the host
            // allows it; missing extras read as 0, so a broadcast without oldStatus never triggers
            // a scan.
            if (oldStatus != 0 && newStatus == 0 && kubiFragment.canScan()) {
                kubiFragment.startScan(true);
            }
        } else if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_SCAN_COMPLETE".equals(action)) {
            @SuppressWarnings("unchecked")
            final ArrayList<KubiDevice> devices = intent.getParcelableArrayListExtra("devices");
            // The list is stored even when null, replacing any earlier result before the host
            // redraws it.
            kubiFragment.deviceList = devices;
            kubiFragment.refreshDeviceList();
            final KubiDevice connectedDev = kubiFragment.getConnectedDevice();
            // Example: an empty list with no connected device falls to the else branch and scans
            // again, while one found device or an existing connection hides the progress view.
            if ((devices != null && devices.size() != 0) || connectedDev != null) {
                kubiFragment.scanProgressView.setVisibility(View.GONE);

                // nothing connected yet: try the found devices shortly
                if (devices != null && devices.size() > 0 && connectedDev == null) {
                    // The attempt is posted on the host's handler with a 500 ms delay rather than
                    // run inside onReceive.
                    kubiFragment.handler.postDelayed(new AutoConnectRunnable(kubiFragment), 500);
                }
            } else {
                kubiFragment.startScan(true);
            }
        }
    }
}
