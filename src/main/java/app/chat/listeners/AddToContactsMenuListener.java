/*
 * Handles the toolbar's add-to-contacts item on a chat participant screen by building a
 * contact-insert intent from the hub settings, the badge attributes and the currently shown photo,
 * then starting it through IntentUtils.
 */
package app.chat.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.brivivel.android.app.fragments.chat.ChatParticipantFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.confa5qt0s.R;

public final class AddToContactsMenuListener implements Toolbar.OnMenuItemClickListener {

    public final ChatParticipantFragment fragment;
    public final Badge badge;

    public AddToContactsMenuListener(ChatParticipantFragment fragment, Badge badge) {
        this.fragment = fragment;
        this.badge = badge;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Only R.id.add_to_contacts is consumed (true); any other id returns false, so the toolbar
        // can pass it to other handlers.
        switch (id) {
            case R.id.add_to_contacts:
                // Settings and the photo drawable are read at click time, so the intent reflects
                // the current state rather than the state at construction.
                HubSettings hubSettings = fragment.appSettingsCursor.getState().settings();
                IntentUtils.safeStartActivity(fragment.getBaseActivity(),
                        IntentUtils.addToContactsIntent(hubSettings, badge.attrs(), fragment.photoImageView.getDrawable()),
                        R.string.cant_find_app_to_save_contact
                );
                return true;
            default:
                return false;
        }
    }
}
