/*
 * When the dialog is cancelled, cancels the panel's async task with interruption unless it is
 * already cancelled, then clears the panel's task and task data.
 */
package app.chat.threads;

import android.content.DialogInterface;

public class TaskCancelListener implements DialogInterface.OnCancelListener {
    public final AttachmentPickerPanel owner;

    public TaskCancelListener(AttachmentPickerPanel panel)
    {
        owner = panel;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        if (owner.asyncTask != null && !owner.asyncTask.isCancelled()) {
            owner.asyncTask.cancel(true);
        }

        owner.asyncTask = null;
        owner.taskData = null;
    }

}
