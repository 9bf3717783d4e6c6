/*
 * Menu item listener that asks the edit profile fragment's social networks presenter to disconnect
 * the given network.
 */
package app.settings.listeners;

import android.view.MenuItem;

import com.brivivel.android.app.fragments.settings.EditProfileFragment;
import com.brivivel.android.app.model.SocialNetwork;

public final class DisconnectNetworkMenuListener implements MenuItem.OnMenuItemClickListener {

    public final EditProfileFragment fragment;
    public final SocialNetwork network;

    public DisconnectNetworkMenuListener(EditProfileFragment fragment, SocialNetwork network) {
        this.fragment = fragment;
        this.network = network;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The network is fixed at construction, so each menu item needs its own listener instance.
        fragment.socialNetworksPresenter.disconnectFromNetwork(network);
        // Always returns true, marking the click consumed so no other handler receives it.
        return true;
    }
}
