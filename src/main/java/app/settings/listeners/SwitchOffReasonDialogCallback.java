/*
 * When the button is pressed, turns the selected row of a single-choice dialog into a
 * SwitchOffReason and passes it to the consumer.
 */
package app.settings.listeners;

import androidx.core.util.Consumer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.settings.RecommendationsSettingsDialogs;

public final class SwitchOffReasonDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final Consumer consumer;

    public SwitchOffReasonDialogCallback(Consumer consumer) {
        this.consumer = consumer;
    }

    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The selected index is used directly as an ordinal, so the dialog's rows must be listed
        // in SwitchOffReason.values() order.
        this.consumer.accept(RecommendationsSettingsDialogs.SwitchOffReason.values()[materialDialog.getSelectedIndex()]);
    }
}
