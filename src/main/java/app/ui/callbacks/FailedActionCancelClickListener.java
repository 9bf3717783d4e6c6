/*
 * On tap, invokes the cancel callback held by the given FailedAction, so the user can abandon that
 * action.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.providers.timeline.FailedAction;

public final class FailedActionCancelClickListener implements View.OnClickListener {

    public final FailedAction failedAction;

    public FailedActionCancelClickListener(FailedAction failedAction) {
        this.failedAction = failedAction;
    }

    @Override
    public final void onClick(View v) {
        FailedAction failedAction = this.failedAction;
        failedAction.cancel.call();
    }
}
