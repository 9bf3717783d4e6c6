/*
 * Reacts to an error by showing an access-denied alert whose OK button and dismissal both finish
 * the activity; the error itself is not read.
 */
package app.activities.callbacks;

import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.confa5qt0s.R;
import androidx.appcompat.app.AlertDialog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class AccessDeniedDialogConsumer implements Consumer {

    public final BaseMainActivity activity;

    public AccessDeniedDialogConsumer(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        final Throwable e = (Throwable) t;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.event_access_denied);
        builder.setPositiveButton(android.R.string.ok, new FinishOnClickListener(activity));
        // finish the activity when the dialog is dismissed
        builder.setOnDismissListener(new FinishOnDismissListener(activity));
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Hands the activity a Disposable for unsubscribeOnPause; disposing it dismisses the
        // dialog, which also fires the dismiss listener above and so finishes the activity.
        activity.unsubscribeOnPause(Disposable.fromRunnable(dialog::dismiss));
    }
}
