package app.chat.ui;

import android.content.Context;

import app.account.ui.event.task.ActionTask;

/**
 * Runs ShareController.execute with the owner and context captured when the task was created.
 */
public class ContextTask extends ActionTask {
    public final ShareController owner;
    public final Context context;

    public ContextTask(ShareController owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void execute() {
        ShareController.execute(owner, context);
    }
}
