/*
 * On any dialog button click, sends the recovery PendingIntent carried by a GcmError to launch the
 * Play Services recovery flow; if that intent was already cancelled, logs a warning instead of
 * crashing.
 */
package app.activities.callbacks;

import android.app.PendingIntent;
import android.content.DialogInterface;

import com.brivivel.android.app.gcm.GcmUtils;

import timber.log.Timber;
public final class PlayServicesRecoveryClickListener implements DialogInterface.OnClickListener {

    public final GcmUtils.GcmError gcmError;

    public PlayServicesRecoveryClickListener(GcmUtils.GcmError gcmError) {
        this.gcmError = gcmError;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            gcmError.recoverPendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Timber.w(e, "can not launch play services pending intent");
        }
    }
}
