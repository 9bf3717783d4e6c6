/*
 * Turns the fingerprint option on and saves it whichever button was pressed; it does nothing when
 * the option instance is null or already enabled.
 */
package app.account.ui;

import android.content.DialogInterface;

import com.zipow.videobox.FingerprintOption;

public class FingerprintEnableClickListener implements DialogInterface.OnClickListener {
    public FingerprintEnableClickListener(MeetingEndHost owner) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        FingerprintOption option = FingerprintOption.getInstance();
        if (!(null == option || option.enabled)) {
            option.enabled = true;
            option.save();
        }
    }
}
