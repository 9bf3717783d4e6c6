/*
 * Runs a LinkedIn connect and disconnect against a local RPC server whose hub settings enable
 * linkedin_login. The hosted connect fragment loads its auth page in a WebView. The presenter's
 * connect is then called directly with callback URIs; an accepted one finishes the activity with
 * RESULT_OK and a SocialNetworkInfo extra. The server's state is checked through the signed-in
 * user's RpcApi, and the app's own profile through the login fragment's userProfileProvider.
 */
package com.brivivel.android.app.fragments.settings;

import java.time.Duration;
import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.params.EditProfileParams;
import com.brivivel.android.app.ui.navigation.params.SocialAuthParams;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The connect screen opens the stand-in's auth page, its callback connects the network
 * (profile.connectLinkedinAccount), the profile editor names the account, and the profile disconnects
 * it again (profile.disconnect).
 */
@RunWith(RobolectricTestRunner.class)
public class SocialNetworkConnectFragmentTest {

    @After
    public void tearDown() {
        server.RpcServer.stop();
    }

    @Test
    public void linkedinConnectsAndDisconnects() throws Exception {
        // The seed callback casts hub.settings to ObjectNode so that it can add the flag that
        // enables LinkedIn login.
        AppRun.startServer(data -> ((ObjectNode) data.get("hub").get("settings")).put("linkedin_login", true));
        LoginFragment login = AppRun.signIn("ada@events.example", "ada-secret");
        RpcApi api = login.rpcApi;
        SocialNetworkConnectFragment fragment = AppRun.host(new SocialAuthParams(SocialNetwork.linkedin),
                SocialNetworkConnectFragment.class);
        Activity activity = fragment.getActivity();
        WebView web = fragment.getView().findViewById(R.id.web_view);
        // The shadow reports no URL until the WebView has loaded one, so the wait polls until a
        // URL appears.
        String authUrl = AppRun.waitFor(() -> shadowOf(web).getLastLoadedUrl(), Duration.ofSeconds(30));
        assertNotNull("auth page not opened", authUrl);
        assertTrue(authUrl, authUrl.contains("auth/linkedin"));

        // a page of another host is not taken for the callback
        assertFalse(fragment.presenter.connect(SocialNetwork.linkedin, Uri.parse("https://elsewhere.example/cb?code=X")));
        // The code parameter LI-7 becomes both the user id in the result extra and the value
        // stored under linkedin on the server.
        assertTrue(fragment.presenter.connect(SocialNetwork.linkedin, Uri.parse("https://app.example/cb?code=LI-7")));
        assertNotNull("not connected", AppRun.waitFor(activity::isFinishing, Duration.ofSeconds(30)));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SocialNetworkInfo info = shadowOf(activity).getResultIntent()
                .getParcelableExtra(SocialNetworkConnectFragment.PARAM_SOCIAL_INFO);
        assertEquals("LI-7", info.getUserId());
        assertEquals("LI-7", api.myProfile().blockingGet().social().get("linkedin"));

        // The editor reads the app's profile, so the test waits until that profile reports the
        // connection before hosting the editor.
        assertNotNull(AppRun.waitFor(() -> login.userProfileProvider.profile().isConnectedTo(SocialNetwork.linkedin), Duration.ofSeconds(30)));
        // the profile editor names the connected account
        EditProfileFragment profile = AppRun.host(EditProfileParams.edit(), EditProfileFragment.class);
        TextView linkedin = profile.getView().findViewById(R.id.linkedin_btn);
        assertNotNull("the LinkedIn account is not named: " + linkedin.getText(),
                AppRun.waitFor(() -> "Ada Lovelace".contentEquals(linkedin.getText()), Duration.ofSeconds(30)));
        // blockingAwait waits for the disconnect to finish, so the server check that follows sees
        // the removal.
        login.userProfileProvider.disconnect(SocialNetwork.linkedin).blockingAwait();
        assertFalse(api.myProfile().blockingGet().social().containsKey("linkedin"));
    }
}
