/*
 * Sets the guide toolbar's visibility from the "hide_toolbar" int in a Bundle, whose value is
 * passed directly as a View visibility constant; when the key is missing, the toolbar is made
 * VISIBLE.
 */
package app.activities.callbacks;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.utils.actions.Action0;

public final class ToolbarVisibilityFromBundleAction implements Action0 {

    public final GuideActivity activity;
    public final Bundle extras;

    public ToolbarVisibilityFromBundleAction(GuideActivity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void call() {
        activity.getToolbar().setVisibility(extras.getInt("hide_toolbar", View.VISIBLE));
    }
}
