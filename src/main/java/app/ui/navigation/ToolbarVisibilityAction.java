package app.ui.navigation;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.utils.actions.Action0;

/**
 * Deferred action that, when called, shows or hides the activity's toolbar according to the flag
 * fixed at construction.
 */
public final class ToolbarVisibilityAction implements Action0 {

    public final BaseNavigationDrawerActivity activity;
    public final boolean hidden;

    public ToolbarVisibilityAction(BaseNavigationDrawerActivity activity, boolean hidden) {
        this.activity = activity;
        this.hidden = hidden;
    }

    @Override
    public final void call() {
        // GONE rather than INVISIBLE, so a hidden toolbar also gives up its layout space.
        activity.getToolbar().setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
