package app.audio.autoconnect;

import android.app.Activity;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A dialog screen that an event closes (DismissAction), telling its activity the result first when asked to. */
public class ActionDialogFragment extends ZMDialogFragment {
    /** Gives the hosting activity the result of the dialog: OK when done, else canceled. */
    public static void closeWithResult(ActionDialogFragment dialog, boolean done) {
        Activity activity = dialog.getActivity();
        if (activity != null && !dialog.getShowsDialog()) {
            activity.setResult(done ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        }
    }
}
