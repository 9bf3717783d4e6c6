package app.audio.autoconnect;

import com.zipow.videobox.kubi.KubiDevice;

/** After a scan that found devices while none is connected: connects the first one found, if still none is. */
public class AutoConnectRunnable implements Runnable {
    public final BluetoothHost host;

    public AutoConnectRunnable(BluetoothHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.getConnectedDevice() != null || host.deviceList == null || host.deviceList.isEmpty()) {
            return;
        }
        KubiDevice device = host.deviceList.get(0);
        host.connectDevice(device);
    }
}
