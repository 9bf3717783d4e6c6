/*
 * Dialog button listener that cancels whichever dialog reported the click, so that dialog's own
 * cancel handling runs.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(PromoteDialog dialog) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
