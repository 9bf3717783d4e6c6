/*
 * Dialog click listener that, for any button, starts the upgrade with UpgradeUtil.upgradeByUrl on
 * the owning activity and then dismisses the dialog.
 */
package app.account.ui;

import android.content.DialogInterface;

import com.zipow.videobox.MeetingEndMessageActivity;
import com.zipow.videobox.util.UpgradeUtil;

public class UpgradeClickListener implements DialogInterface.OnClickListener {
    public final MeetingEndMessageActivity activity;

    public UpgradeClickListener(MeetingEndMessageActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        UpgradeUtil.upgradeByUrl(this.activity);
        dialogInterface.dismiss();

    }
}
