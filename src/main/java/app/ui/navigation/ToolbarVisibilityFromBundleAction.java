/*
 * Deferred action that, when called, applies a toolbar visibility stored in an arguments Bundle to
 * the activity's toolbar.
 */
package app.ui.navigation;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.utils.actions.Action0;

public final class ToolbarVisibilityFromBundleAction implements Action0 {

    public final BaseNavigationDrawerActivity activity;
    public final Bundle arguments;

    public ToolbarVisibilityFromBundleAction(BaseNavigationDrawerActivity activity, Bundle arguments) {
        this.activity = activity;
        this.arguments = arguments;
    }

    @Override
    public final void call() {
        // The bundle holds the toolbar's View visibility value, defaulting to visible (0)
        int visibility = arguments.getInt("hide_toolbar", View.VISIBLE);
        // The stored int goes straight to setVisibility, so the bundle entry must hold one of
        // View's visibility constants, and arguments must be non-null.
        activity.getToolbar().setVisibility(visibility);
    }
}
