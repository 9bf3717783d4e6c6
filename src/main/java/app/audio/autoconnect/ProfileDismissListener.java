/*
 * Clears the owning ProfileDialog's activeDialog reference when that dialog is dismissed.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

public class ProfileDismissListener implements DialogInterface.OnDismissListener {
    public final ProfileDialog owner;

    public ProfileDismissListener(ProfileDialog profileDialog) {
        owner = profileDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.activeDialog = null;
    }
}
