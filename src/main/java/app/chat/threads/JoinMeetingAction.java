/*
 * Joins the meeting with the stored id through the chat panel's context, passing empty strings for
 * the other join arguments. When that context is not a ZMActivity, execute does nothing.
 */
package app.chat.threads;

import android.content.Context;

import com.zipow.videobox.ConfActivity;

import app.account.ui.event.task.ActionTask;
import us.zoom.androidlib.app.ZMActivity;

public class JoinMeetingAction extends ActionTask {
    public final long meetingId;
    public final ChatPanelController owner;

    public JoinMeetingAction(ChatPanelController owner, long meetingId) {
        super();
        this.owner = owner;
        this.meetingId = meetingId;
    }

    @Override
    public void execute() {
        Context context = owner.getContext();
        if (context instanceof ZMActivity) {
            ConfActivity.checkExistingCallAndJoinMeeting((ZMActivity) context, meetingId, "", "", "");
        }
    }
}
