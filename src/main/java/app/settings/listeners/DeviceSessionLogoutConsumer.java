/*
 * Forwards a ProfileSession picked on the devices screen to the fragment's logout method. Each
 * accepted session triggers a logout of that session through the BaseLogoutFragment logic.
 */
package app.settings.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.model.profile.ProfileSession;

public final class DeviceSessionLogoutConsumer implements Consumer {
    public final DevicesManageFragment fragment;

    public DeviceSessionLogoutConsumer(DevicesManageFragment devicesManageFragment) {
        this.fragment = devicesManageFragment;
    }

    public void accept(Object obj) {
        BaseLogoutFragment baseLogoutFragment = this.fragment;
        baseLogoutFragment.logout((ProfileSession) obj);
    }
}
