/*
 * Dialog click handler: for any button it stores the attendee as the fragment's selected one, then
 * issues conference command 59.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

import com.zipow.videobox.confapp.ConfMgr;

import app.chat.ui.AttendeeItem2;

public class ConfCommandClickListener implements DialogInterface.OnClickListener {

    public final ChatFragment2 owner;
    public final AttendeeItem2 target;

    public ConfCommandClickListener(ChatFragment2 owner, AttendeeItem2 target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before the command is issued, so the field already holds this attendee when
        // handleConfCmd runs.
        owner.selectedAttendee = target;
        ConfMgr.getInstance().handleConfCmd(59);
    }
}
