package app.audio.autoconnect;

import android.content.DialogInterface;

/** OK on the auto-connect alert: the screen is left, which saves the chosen option. */
public class AutoConnectAlertListener implements DialogInterface.OnClickListener {
    public final AutoConnectAudioFragment fragment;

    public AutoConnectAlertListener(AutoConnectAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
