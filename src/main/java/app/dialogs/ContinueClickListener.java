package app.dialogs;

import android.view.View;

/** Continue on the rooted-device warning: the host goes on (retries) and the dialog closes. */
public class ContinueClickListener implements View.OnClickListener {
    public final RootedWarningDialog dialog;

    public ContinueClickListener(RootedWarningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onRetry();
        }
        dialog.dismiss();
    }
}
