/*
 * Opens the badge's address on a map when the view is clicked; the address is read from the
 * attributes at click time, not at construction.
 */
package app.dormeria;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.IntentUtils;

public final class LocationClickListener implements View.OnClickListener {

    public final BaseAppActivity activity;
    public final BadgeAttributes attributes;

    public LocationClickListener(BaseAppActivity activity, BadgeAttributes attributes) {
        this.activity = activity;
        this.attributes = attributes;
    }

    @Override
    public void onClick(View v) {
        IntentUtils.findLocationOnMap(activity, attributes.address());
    }
}
