/*
 * Finishes the given activity whenever the dialog is dismissed, whether through a button, a cancel
 * or a programmatic dismiss call such as AccessDeniedDialogConsumer registers.
 */
package app.activities.callbacks;

import android.content.DialogInterface;

import com.brivivel.android.app.activities.BaseMainActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    public final BaseMainActivity activity;

    public FinishOnDismissListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
