/*
 * Dialog button callback that converts the dialog's selected list index into a discard reason and
 * hands it to the consumer.
 */
package app.schedule.actions;

import androidx.core.util.Consumer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.schedule.RecommendedSessionDialogs$DiscardReason;

public final class DiscardReasonCallback implements MaterialDialog.SingleButtonCallback {
    public final Consumer consumer;

    public DiscardReasonCallback(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The index is used directly as the enum ordinal, so selecting the second row yields
        // values()[1]; an index outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.consumer.accept(RecommendedSessionDialogs$DiscardReason.values()[materialDialog.getSelectedIndex()]);
    }
}
