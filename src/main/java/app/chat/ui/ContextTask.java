package app.chat.ui;

import android.content.Context;

import app.account.ui.event.task.ActionTask;

/**
 * Runs MeetingListItem.execute with the owner and context captured when the task was created.
 */
public class ContextTask extends ActionTask {
    public final MeetingListItem owner;
    public final Context context;

    public ContextTask(MeetingListItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void execute() {
        MeetingListItem.execute(owner, context);
    }
}
