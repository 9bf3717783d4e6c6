/*
 * A Runnable that shows a message as a snackbar at the top of the front activity. run queues an
 * event action on that activity's event task manager. When the action runs on a ZMActivity, it
 * builds the snackbar on the content view, colors the background and text, centers the text, and
 * moves the bar to the top with a margin. It then sets the stored duration and shows it. Nothing
 * is shown when there is no front activity or no event task manager.
 */
package app.sip.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.account.ui.MeetingEndHost;

import com.brivivel.zoom.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.SnackbarUtils;

public class SnackbarShowTask implements Runnable {
	public final String message;
	public final int duration;

	/**
	 * The call manager argument is not stored; only the message and length are kept for run.
	 */
	public SnackbarShowTask(SipCallManager sipCallManager, String msg, int len) {
		message = msg;
		duration = len;
	}

	@Override
	public void run() {
		ZMActivity activity = ZMActivity.getFrontActivity();
		if (activity == null) {
			return;
		}
		if (activity.getEventTaskManager() != null) {
			activity.getEventTaskManager().d(null, new EventAction() {
				@Override
				public void run(IUIElement element) {
					if (!(element instanceof ZMActivity)) {
						return;
					}
					Activity activity = (ZMActivity) element;
					int topMargin = 0;
					// MeetingEndHost activities get a top margin of the title bar height so the
					// snackbar sits below the bar; all others use 0.
					if (activity instanceof MeetingEndHost) {
						topMargin = activity.getResources()
								.getDimensionPixelSize(R.dimen.zm_pt_titlebar_height);
					}
					View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
					if (view != null) {
						// Made with LENGTH_SHORT, but the stored duration replaces it before
						// showing; each later null check of a() guards the weakly held snackbar.
						SnackbarUtils snackbarUtils = new SnackbarUtils(new WeakReference<>(Snackbar.make(view, message, Snackbar.LENGTH_SHORT)));
						if (snackbarUtils.a() != null) {
							snackbarUtils.a().getView().setBackgroundColor(0xff323232);
						}
						if (snackbarUtils.a() != null) {
							snackbarUtils.a().getView().setBackgroundColor(0xff0e71eb);
						}
						int white = activity.getResources().getColor(R.color.zm_white);
						if (snackbarUtils.a() != null) {
							((TextView) snackbarUtils.a().getView().findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(white);
						}
						if (snackbarUtils.a() != null) {
							TextView textView = (TextView) snackbarUtils.a().getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
							textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
							textView.setGravity(Gravity.CENTER);
						}
						if (snackbarUtils.a() != null) {
							BaseTransientBottomBar baseTransientBottomBar = snackbarUtils.a();
							ViewGroup.LayoutParams layoutParams = baseTransientBottomBar.getView()
									.getLayoutParams();
							// Gravity TOP is set on whichever of the two parent layout types is
							// used, moving the bar from its usual bottom position.
							if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
								((CoordinatorLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
							} else {
								((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
							}
							baseTransientBottomBar.getView().setLayoutParams(layoutParams);
						}
						if (snackbarUtils.a() != null) {
							ViewGroup.LayoutParams layoutParams = snackbarUtils.a().getView().getLayoutParams();
							((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, topMargin, 0, 0);
							snackbarUtils.a().getView().setLayoutParams(layoutParams);
						}
						// The constructor's length goes to setDuration, which takes a Snackbar
						// LENGTH constant or a count in milliseconds.
						int duration = SnackbarShowTask.this.duration;
						if (snackbarUtils.a() != null) {
							snackbarUtils.a().setDuration(duration);
						}
						if (snackbarUtils.a() != null) {
							snackbarUtils.a().show();
						}
					}
				}
			}, false);
		}
	}
}
