/*
 * Sends NetworkChangeReceiver a CONNECTIVITY_ACTION broadcast twice under Robolectric. The first
 * time the active network reports a Wi-Fi transport; the second time its capabilities carry no
 * transport. After each broadcast the stored flag is read back from the default shared
 * preferences.
 */
package com.brivivel.android.app.receivers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A connectivity change stores whether the device is online, which the screens follow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChangeReceiverTest {

    @Test
    public void storesTheOnlineState() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Shadowed capabilities let the test set the transport types the receiver sees for the
        // active network.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to whatever network the shadowed manager reports as
        // active, so the receiver finds them through getActiveNetwork.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The default of false means this passes only if the receiver actually wrote true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(NetworkChangeReceiver.KEY_IS_ONLINE, false));

        // a network with no usable transport (e.g. only a VPN left) counts as offline
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Here the default is true, so the assertion passes only if the receiver actually stored
        // false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(NetworkChangeReceiver.KEY_IS_ONLINE, true));
    }
}
