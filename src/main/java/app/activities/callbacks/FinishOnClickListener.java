/*
 * Finishes the given activity when any button of the dialog it is attached to is clicked, ignoring
 * which button; AccessDeniedDialogConsumer uses it for OK.
 */
package app.activities.callbacks;

import android.content.DialogInterface;

import com.brivivel.android.app.activities.BaseMainActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final BaseMainActivity activity;

    public FinishOnClickListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
