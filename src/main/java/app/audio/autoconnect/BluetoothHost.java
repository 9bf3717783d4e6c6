package app.audio.autoconnect;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import com.zipow.videobox.kubi.KubiDevice;

/** The screen that finds and connects a Kubi over Bluetooth: it keeps the devices of the last scan. */
public abstract class BluetoothHost extends ZMDialogFragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<KubiDevice> deviceList = new ArrayList<>();
    public View scanProgressView;

    public abstract void onKubiConnectionStatusChanged();

    public abstract void onKubiDeviceFound();

    public abstract void onKubiManagerFailed();

    public abstract boolean canScan();

    public abstract void startScan(boolean force);

    public abstract void refreshDeviceList();

    public abstract KubiDevice getConnectedDevice();

    public abstract void connectDevice(KubiDevice device);
}
