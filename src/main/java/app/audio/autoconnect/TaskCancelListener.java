/*
 * On dialog cancel, cancels the owning MeetingFragment2's async task if it is not already
 * cancelled.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

import us.zoom.androidlib.util.ZMAsyncTask;

public class TaskCancelListener implements DialogInterface.OnCancelListener {
    public final MeetingFragment2 owner;

    public TaskCancelListener(MeetingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
       ZMAsyncTask task = this.owner.asyncTask;
       if(task != null && !task.isCancelled()) {
          this.owner.asyncTask.cancel(true);
       }

       // Both task fields are cleared even when the task was null or already cancelled.
       this.owner.asyncTask = null;
       this.owner.asyncTaskInfo = null;
    }
}
