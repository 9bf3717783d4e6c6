/*
 * Reports the activity's toolbar visibility on each get call, read fresh from the toolbar, as a
 * boxed View visibility constant.
 */
package app.ui.navigation;

import androidx.core.util.Supplier;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;

public final class ToolbarVisibilitySupplier implements Supplier<Integer> {

    public final BaseNavigationDrawerActivity activity;

    public ToolbarVisibilitySupplier(BaseNavigationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Integer get() {
        return activity.getToolbar().getVisibility();
    }
}
