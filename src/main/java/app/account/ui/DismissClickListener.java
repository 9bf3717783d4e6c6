/*
 * Dialog click listener that dismisses the dialog whichever button was pressed.
 */
package app.account.ui;

import android.content.DialogInterface;

import com.zipow.videobox.MeetingEndMessageActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(MeetingEndMessageActivity owner) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();

    }
}
