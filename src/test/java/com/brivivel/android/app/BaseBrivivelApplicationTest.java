/*
 * Checks that the Application caches stage components keyed by app id and event (null meaning the
 * hub), and that resetGraphs drops every cached one so the next lookup builds fresh graphs.
 */
package com.brivivel.android.app;

import com.brivivel.android.app.dagger.components.AppStageComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/**
 * The Application keeps one graph per app stage, with its own stage-scoped objects,
 * until logout resets the graphs.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseBrivivelApplicationTest {

    @Test
    public void oneGraphPerStageUntilReset() {
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication());

        AppStageComponent hub = app.getOrCreateAppStageComponent("local-app", null);
        // The same key must return the cached component rather than build another.
        assertSame(hub, app.getOrCreateAppStageComponent("local-app", null));
        assertNotNull(hub.getPersister());
        // The persister is stage-scoped, so repeated getter calls yield one instance.
        assertSame(hub.getPersister(), hub.getPersister());

        AppStageComponent event = app.getOrCreateAppStageComponent("local-app", "ev-1");
        assertNotSame(hub, event);
        // Event "ev-1" gets its own scope, so its persister differs from the hub's.
        assertNotSame(hub.getPersister(), event.getPersister());

        app.resetGraphs();
        // After the reset the same hub key must build a new component with a new persister.
        AppStageComponent afterLogout = app.getOrCreateAppStageComponent("local-app", null);
        assertNotSame(hub, afterLogout);
        assertNotSame(hub.getPersister(), afterLogout.getPersister());
    }
}
