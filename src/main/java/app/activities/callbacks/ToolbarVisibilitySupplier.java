/*
 * Supplies the guide toolbar's current visibility constant, such as VISIBLE or GONE, boxed as an
 * Integer and read fresh on each get call.
 */
package app.activities.callbacks;

import androidx.core.util.Supplier;

import com.brivivel.android.app.activities.GuideActivity;

public final class ToolbarVisibilitySupplier implements Supplier {

    public final GuideActivity activity;

    public ToolbarVisibilitySupplier(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object get() {
        return activity.getToolbar().getVisibility();
    }
}
