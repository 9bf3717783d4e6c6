/*
 * Builds one intent for FullScreenActivity and one for DetailsActivity, each naming LoginFragment
 * with the same sign-up params. Each host is then started under Robolectric, and its content frame
 * must hold a LoginFragment whose content params equal those sent. The local RPC server runs
 * during the test and is stopped after it.
 */
package com.brivivel.android.app.activities;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import app.navigation.params.FragmentArgs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** DetailsActivity and FullScreenActivity host the fragment their intent names, with its params. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostsTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void hostsShowTheFragmentFromTheirExtras() throws Exception {
        AppRun.startServer();
        Application app = RuntimeEnvironment.getApplication();
        String appId = app.getString(R.string.builder_app_id);
        SignUpParams params = SignUpParams.create("ann@example.com");

        Intent full = FullScreenActivity.intent(app, appId, null,
                ContentSwitcherCompat.asFragment(params, LoginFragment.class));
        Intent details = BaseMainActivity.intent(app, DetailsActivity.class, appId, null,
                ContentSwitcherCompat.asFragment(params, LoginFragment.class));

        for (Intent intent : new Intent[]{full, details}) {
            // The host class is read back from each intent's component, so the loop tests
            // whichever activity each factory method aimed its intent at.
            Class<? extends AppCompatActivity> host = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(AppCompatActivity.class);
            AppCompatActivity activity = Robolectric.buildActivity(host, intent).setup().get();
            // Lets 500 ms pass for the fragment to be attached before the content frame is read.
            AppRun.waitFor(() -> null, Duration.ofMillis(500));
            Object hosted = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            assertTrue(host + " hosts " + hosted, hosted instanceof LoginFragment);
            // Equality shows the params came through the intent extras into the fragment's
            // arguments unchanged.
            assertEquals(params, FragmentArgs.getContentParams((LoginFragment) hosted));
        }
    }
}
