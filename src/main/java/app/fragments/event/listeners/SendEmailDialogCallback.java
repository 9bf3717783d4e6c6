/*
 * Dialog button callback that hands a captured email string to IntentUtils.sendEmail together with
 * the event card fragment's activity.
 */
package app.fragments.event.listeners;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.utils.IntentUtils;

public final class SendEmailDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final EventCardFragment fragment;
    /**
     * Fixed at construction, so each dialog sends to the address it was created with.
     */
    public final String email;

    public SendEmailDialogCallback(EventCardFragment eventCardFragment, String string) {
        this.fragment = eventCardFragment;
        this.email = string;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        Fragment fragment = this.fragment;
        // The activity is fetched when the button is pressed, not kept in a field.
        IntentUtils.sendEmail(fragment.getActivity(), this.email);
    }
}
