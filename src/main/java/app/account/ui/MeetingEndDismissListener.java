/*
 * When the dialog is dismissed, it finishes the owning activity, asks the shared AppContext2
 * instance to reconnect and then clears the activity's dialog reference.
 */
package app.account.ui;

import android.content.DialogInterface;

import com.zipow.videobox.MeetingEndMessageActivity;

public class MeetingEndDismissListener implements DialogInterface.OnDismissListener {
    public final MeetingEndMessageActivity activity;

   public MeetingEndDismissListener(MeetingEndMessageActivity activity) {
    this.activity = activity;
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
       this.activity.finish();
       AppContext2.getInstance().reconnect();
       this.activity.dialog = null;
   }
}
