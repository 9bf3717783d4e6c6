/*
 * Adapts a zero-argument action to a click listener, running the action on each click whichever
 * view was clicked.
 */
package app.widget.internal;

import android.view.View;

import com.brivivel.android.app.utils.actions.Action0;

public final class ActionClickListener implements View.OnClickListener {

    public final Action0 action;

    public ActionClickListener(Action0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        action.call();
    }
}
