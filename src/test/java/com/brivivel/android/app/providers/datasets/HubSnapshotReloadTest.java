/*
 * Subscribes to the config provider's updates, waits for the first snapshot of event ev-1, then
 * reloads twice. With the server up, the state must record a not-modified check and keep the very
 * same config instance. With the server stopped, loading must turn on at once; once it ends, the
 * same config, hasData and the earlier check time must remain. The latest emitted state is held in
 * an AtomicReference, so each poll reads whatever the provider last published.
 */
package com.brivivel.android.app.providers.datasets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import io.reactivex.rxjava3.disposables.Disposable;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.RpcServer;

/**
 * The event's snapshot as the app keeps it: the config provider's reload sends the held hash
 * through the stage's epic to hub.snapshot.fetchPersonalizedIfModified; a new snapshot replaces
 * the config, a "not-modified" answer keeps the cached one, and a failed call keeps it too.
 */
@RunWith(RobolectricTestRunner.class)
public class HubSnapshotReloadTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void notModifiedKeepsTheCachedSnapshotAndAFailedReloadKeepsIt() throws Exception {
        AppRun.startServer();
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        AppConfigsProvider provider = app.getOrCreateAppStageComponent(app.getString(R.string.builder_app_id), "ev-1")
                .getAppConfigsProvider();

        AtomicReference<AppConfigs.State> latest = new AtomicReference<>();
        // Each emitted state replaces the previous one; the subscription is disposed at the end of
        // the test.
        Disposable updates = provider.configsUpdates().subscribe(latest::set);
        AppStageConfig first = AppRun.waitFor(provider::getAppStageConfig, Duration.ofSeconds(20));
        assertNotNull("no snapshot came", first);
        assertEquals("ev-1", first.data().id());
        // The snapshot for ev-1 carries exactly one schedule feature.
        assertEquals(1, first.data().getFeaturesByClass(ScheduleFeature.class).size());

        provider.reload();
        // A not-modified answer sets lastNotModifiedCheck above zero; until then the poll returns
        // null and keeps waiting.
        AppConfigs.State kept = AppRun.waitFor(() -> latest.get().viewState().lastNotModifiedCheck() > 0
                ? latest.get() : null, Duration.ofSeconds(20));
        assertNotNull("the unchanged snapshot was not answered not-modified", kept);
        // assertSame requires the identical object, not an equal copy, so the cached config was
        // not replaced.
        assertSame(first, kept.appConfig());
        assertFalse(kept.viewState().loading());

        RpcServer.stop();
        // The check time is kept to show that the failed reload records no new not-modified check.
        long checked = kept.viewState().lastNotModifiedCheck();
        provider.reload();
        // This is asserted right after reload without waiting, so the loading state must be
        // published before reload returns.
        assertTrue(latest.get().viewState().loading());
        // Loading turning off is the sign that the failed call has ended.
        AppConfigs.State failed = AppRun.waitFor(() -> latest.get().viewState().loading() ? null : latest.get(),
                Duration.ofSeconds(20));
        assertNotNull("the failed reload never ended", failed);
        assertSame(first, failed.appConfig());
        assertTrue(failed.viewState().hasData());
        assertEquals(checked, failed.viewState().lastNotModifiedCheck());
        updates.dispose();
    }
}
