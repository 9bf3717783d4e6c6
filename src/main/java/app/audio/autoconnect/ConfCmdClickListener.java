/*
 * Dialog button handler that stores the click time in the owning PromoteDialog's lastConfCmdTime,
 * then sends conference command 59 through ConfMgr.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

import com.zipow.videobox.confapp.ConfMgr;

public class ConfCmdClickListener implements DialogInterface.OnClickListener {
    public final PromoteDialog owner;

    public ConfCmdClickListener(PromoteDialog owner) {this.owner = owner;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.lastConfCmdTime = System.currentTimeMillis();
        ConfMgr.getInstance().handleConfCmd(59);
    }
}
