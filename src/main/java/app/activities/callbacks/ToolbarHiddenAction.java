/*
 * Sets the guide toolbar's visibility from a flag fixed at construction: true makes it GONE, which
 * also frees its layout space, and false makes it VISIBLE.
 */
package app.activities.callbacks;

import android.view.View;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.utils.actions.Action0;

public final class ToolbarHiddenAction implements Action0 {

    public final GuideActivity activity;
    public final boolean hidden;

    public ToolbarHiddenAction(GuideActivity activity, boolean hidden) {
        this.activity = activity;
        this.hidden = hidden;
    }

    @Override
    public void call() {
        activity.getToolbar().setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
