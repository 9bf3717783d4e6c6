/*
 * Click listener bound to a single FailedAction. Each tap on the view calls that action's retry
 * callback, so repeated clicks call the same retry again each time.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.providers.timeline.FailedAction;

public final class FailedActionRetryListener implements View.OnClickListener {
    public final FailedAction failedAction;

    public FailedActionRetryListener(FailedAction failedAction) {
        this.failedAction = failedAction;
    }

    @Override
    public final void onClick(View view) {
        FailedAction action = this.failedAction;
        action.retry.call();
    }
}
