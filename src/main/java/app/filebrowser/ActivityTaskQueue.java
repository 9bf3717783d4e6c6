package app.filebrowser;

import android.os.Handler;

import java.util.ArrayList;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Holds ActivityTasks that could not run when scheduled, until an activity they accept comes to
 * the front.
 */
public class ActivityTaskQueue {

	public static ActivityTaskQueue instance;
	public ArrayList<ActivityTask> pendingTasks;
	public Handler mainHandler;

	public ActivityTaskQueue() {
		pendingTasks = new ArrayList<>();
		// Handler() binds to the looper of the thread that first calls getInstance, so that thread
		// needs a looper; posted runnables run on it.
		mainHandler = new Handler();
	}

	public static synchronized ActivityTaskQueue getInstance() {
		if (instance == null) {
			instance = new ActivityTaskQueue();
		}
		return instance;
	}

	/**
	 * Run the pending tasks that support other processes and are valid for
	 * the given activity; the others stay pending.
	 */
	public void runTasksForActivity(String activityName) {
		if (this.pendingTasks.isEmpty()) {
			return;
		}

		if (activityName != null) {
			ArrayList<ActivityTask> remainingTask = new ArrayList<ActivityTask>();
			while (!this.pendingTasks.isEmpty()) {
				// Draining from the head and re-adding the rest keeps the order of tasks that stay
				// pending; expired tasks are dropped.
				ActivityTask task = this.pendingTasks.remove(0);

				if (task.isExpired()) {
					continue; // task expired, just skip it
				}

				if (task.isOtherProcessSupported()
						&& task.isValidActivity(activityName)) {
					task.run(null);
				} else {
					remainingTask.add(task);
				}
			}
			this.pendingTasks.addAll(remainingTask);
		}
	}

	/**
	 * Schedule a single ActivityTask
	 */
	public void scheduleTask(final ActivityTask task) {

		final ZMActivity front = ZMActivity.getFrontActivity();
		// && binds tighter than ||: run now if the front activity is usable and valid, or if
		// another supported process is at the front.
		if (front != null && front.isActive() && !front.isFinishing()
				&& task.isValidActivity(front.getClass().getName()) ||
				task.isOtherProcessSupported() && task.hasAnotherProcessAtFront()) {
			// if another process is at front and supported, run the task
			// directly; otherwise post it for the front activity
			if (task.isOtherProcessSupported()
					&& task.hasAnotherProcessAtFront()) {
				task.run(null);
			} else {
				// The front activity is checked again when this runs, because it may have changed
				// after posting.
				this.mainHandler.post(new Runnable() {
					@Override
					public void run() {
						final ZMActivity new_front = ZMActivity
								.getFrontActivity();

						if (new_front == front && front != null
								&& front.isActive() && !front.isFinishing()) {
							// front activity not changed, so we can run the
							// task with it
							if (task.isExpired()) {
								// oops, task expires
								return;
							}

							task.run(front);
						} else {
							// either front activity changed, or no valid
							// activity
							// add it to pending
							ActivityTaskQueue.this.pendingTasks.add(task);
						}
					}
				});
			}
		} else {
			// If multiple instances are not allowed, an earlier pending task with the same name is
			// replaced and the new one goes last. Null names never match.
			if (!task.isMultipleInstancesAllowed()) {
				ActivityTask t = null;
				for (ActivityTask event : this.pendingTasks) {
					if (event != null && event.getName() != null) {
						if (event.getName().equals(task.getName())) {
							t = event;
							break;
						}
					}
				}

				if (t != null) {
					this.pendingTasks.remove(t);
				}
				this.pendingTasks.add(task);
			} else {
				this.pendingTasks.add(task);
			}
		}
	}
}
