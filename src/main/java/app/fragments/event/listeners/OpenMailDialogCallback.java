/*
 * Dialog button callback that first asks the presenter to check in if verified, then opens a mail
 * client using the fragment's context.
 */
package app.fragments.event.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.utils.IntentUtils;

public final class OpenMailDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final EventCardFragment fragment;

    public OpenMailDialogCallback(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        EventCardFragment fragment = this.fragment;
        fragment.eventCardPresenter.checkinIfVerified();
        // The context is read at click time from the fragment.
        IntentUtils.openMailClient(fragment.getContext());
    }
}
