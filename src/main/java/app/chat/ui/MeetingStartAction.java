package app.chat.ui;

import app.action.ActionRunner;

import com.zipow.videobox.view.ChatMeetToolbar;

/**
 * Starts or joins a meeting of the upcoming meetings list, from the chat's meeting toolbar.
 */
public class MeetingStartAction extends ActionRunner.ActionTask {
    public final ChatMeetToolbar toolbar;
    public final MeetingListItem meeting;

    public MeetingStartAction(ChatMeetToolbar toolbar, MeetingListItem meeting) {
        this.toolbar = toolbar;
        this.meeting = meeting;
    }

    @Override
    public void onConfirm() {
        MeetingListItem.execute(meeting, toolbar.getContext());
    }
}
