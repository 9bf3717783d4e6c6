/** Stand-in for the Zoom SDK class us.zoom.androidlib.app.ZMDialogFragment (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.app;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;

/** Base fragment of the SDK's screens, shown as a dialog or inside an activity. */
public class ZMDialogFragment extends DialogFragment implements IUIElement {
    private EventTaskManager eventTaskManager;

    /** Whether no fragment with the tag is shown yet (the args are not compared). */
    public static boolean shouldShow(FragmentManager manager, String tag, Object args) {
        return manager != null && manager.findFragmentByTag(tag) == null;
    }

    /** A dialog with no content, for when the fragment has nothing to show. */
    public Dialog createEmptyDialog() {
        setShowsDialog(true);
        return new Dialog(requireContext());
    }

    /** Closes the fragment: dismisses it when shown as a dialog, else finishes its activity. */
    public void finishFragment(boolean animate) {
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
                if (!animate) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    /** Closes the fragment and returns the result code to its activity's caller. */
    public void finishFragment(int resultCode) {
        FragmentActivity activity = getActivity();
        if (activity != null && !getShowsDialog()) {
            activity.setResult(resultCode);
        }
        finishFragment(true);
    }

    public void postDismiss() {
        new Handler(Looper.getMainLooper()).post(this::dismissAllowingStateLoss);
    }

    public EventTaskManager getEventTaskManager() {
        if (eventTaskManager == null) {
            eventTaskManager = new EventTaskManager(this);
        }
        return eventTaskManager;
    }

    public int checkSelfPermission(String permission) {
        Context context = getContext();
        return context == null ? PackageManager.PERMISSION_DENIED : ContextCompat.checkSelfPermission(context, permission);
    }

    public void zm_requestPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }
}
