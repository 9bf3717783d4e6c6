/*
 * On a dialog click, writes three fingerprint preference entries in one batch, starts the logout,
 * then sets the fragment's logging-out flag to false.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

import com.zipow.videobox.ptapp.LogoutHandler;
import com.zipow.videobox.util.PreferenceUtil;

import java.util.HashMap;

public class FingerprintLogoutListener implements DialogInterface.OnClickListener {
    public final FingerprintFragment owner;

    public FingerprintLogoutListener(FingerprintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The two user keys get null values and the enable key gets the string "true". All three
        // are saved together before the logout starts.
        HashMap<String, String> mapValues = new HashMap<>();
        mapValues.put("FingerprintOptionmUser", null);
        mapValues.put("FingerprintOptionmVar2", null);
        mapValues.put("FingerprintOptionmEnableFingerprint", String.valueOf(true));
        PreferenceUtil.saveMapStringValues(mapValues);
        LogoutHandler.getInstance().startLogout();
        owner.setLoggingOut(false);
    }
}
