/*
 * Dialog button callback that hands an email string to IntentUtils.copyEmailToSupport together
 * with the event card fragment's activity.
 */
package app.fragments.event.listeners;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.utils.IntentUtils;

public final class CopyEmailDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final EventCardFragment fragment;
    /**
     * Captured at construction, so the value used on click is the one the dialog was built with.
     */
    public final String email;

    public CopyEmailDialogCallback(EventCardFragment eventCardFragment, String string) {
        this.fragment = eventCardFragment;
        this.email = string;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        Fragment fragment = this.fragment;
        // The activity is looked up at click time rather than stored, so the callback does not
        // hold onto an activity by itself.
        IntentUtils.copyEmailToSupport(fragment.getActivity(), this.email);
    }
}
