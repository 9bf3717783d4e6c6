/*
 * Dialog button callback that triggers remove on the helper's action presenter.
 */
package app.timeline.postactions;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper;

public final class RemoveDialogClickListener implements MaterialDialog.SingleButtonCallback {
    public final SocialActionHelper helper;
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // The dialog and pressed action are not used, and nothing here dismisses the dialog.
        helper.actionPresenter.remove();
    }

    public RemoveDialogClickListener(SocialActionHelper helper) {
        this.helper = helper;
    }
}
