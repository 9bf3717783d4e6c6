/*
 * Handles a menu click by passing the badge, its attributes, hub settings, activity and the
 * clicked item to the vCard controller's saveToContacts, so everything needed for saving is fixed
 * when the listener is built.
 */
package app.dormeria;

import android.view.MenuItem;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profiles.AttendeeVCardController;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.settings.HubSettings;

public final class VCardMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final AttendeeVCardController controller;
    public final Badge badge;
    public final BadgeAttributes attributes;
    public final HubSettings settings;
    public final BaseAppActivity activity;

    public VCardMenuClickListener(
            AttendeeVCardController controller, Badge badge, BadgeAttributes attributes,
            HubSettings settings, BaseAppActivity activity) {

        this.controller = controller;
        this.badge = badge;
        this.attributes = attributes;
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        controller.saveToContacts(badge, attributes, settings, activity, item);
        // Returning true tells Android the click is consumed, so no further handling runs for that
        // menu item.
        return true;
    }
}
