/*
 * Opens the app to its home screen, takes its app stage component, then checks that
 * LogoutHelper.clearAppState removes the stored session id while the device id survives, and that
 * asking for the stage component afterwards yields a new instance. RpcServer is stopped after each
 * test.
 */
package com.brivivel.android.app.utils.helpers;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.persistance.StorageKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

/** Logout drops the stored session and state, keeps the device id, and rebuilds the graphs. */
@RunWith(RobolectricTestRunner.class)
public class LogoutHelperTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void logoutClearsTheStoredStateAndGraphs() throws Exception {
        AppRun.openHome();
        BaseBrivivelApplication app = (BaseBrivivelApplication) RuntimeEnvironment.getApplication();
        String appId = app.getString(R.string.builder_app_id);
        AppStageComponent stage = app.getOrCreateAppStageComponent(appId, null);
        LogoutHelper helper = LogoutHelper.create(app, stage);
        // Both keys must hold values before the logout, otherwise the later null and equality
        // checks would prove nothing.
        String deviceId = helper.persister.load(StorageKeys.DEVICE_ID);
        assertNotNull(deviceId);
        assertNotNull(helper.persister.load(StorageKeys.SESSION_ID));

        helper.clearAppState();
        // Runs the main looper's pending tasks, so any work clearAppState posted to the main
        // thread has run before the component is looked up again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        AppStageComponent rebuilt = app.getOrCreateAppStageComponent(appId, null);
        // A different instance shows the old stage graph was dropped; the session and device
        // checks then read through the new graph's persister.
        assertNotSame(stage, rebuilt);
        assertNull(rebuilt.getPersister().load(StorageKeys.SESSION_ID));
        assertEquals(deviceId, rebuilt.getPersister().load(StorageKeys.DEVICE_ID));
    }
}
