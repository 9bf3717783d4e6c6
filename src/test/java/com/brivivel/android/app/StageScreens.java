package com.brivivel.android.app;

import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import server.RpcServer;

import static org.junit.Assert.assertNotNull;

/** Test helper: the stand-in event's stage, its features, and its screens in the app's host (AppRun runs the server). */
public final class StageScreens {
    public static final String EVENT = "ev-1";

    public final String appId;
    public final AppStageComponent stage;

    /** Starts the stand-in and the event's stage as the app does when an event is opened. */
    public StageScreens() throws IOException {
        this(data -> { });
    }

    /** The same, on a copy of the data file changed by edit. */
    public StageScreens(Consumer<ObjectNode> edit) throws IOException {
        AppRun.startServer(edit);
        appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        stage = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication())
                .getOrCreateAppStageComponent(appId, EVENT);
    }

    public void stop() {
        RpcServer.stop();
    }

    /** The event's feature of this id, once the stage has its snapshot. */
    public <T extends Feature> T feature(String featureId) throws InterruptedException {
        AtomicReference<AppStageConfig> loaded = new AtomicReference<>();
        io.reactivex.rxjava3.disposables.Disposable updates =
                stage.getAppConfigsProvider().appStageConfigUpdates().subscribe(loaded::set);
        T feature = AppRun.waitFor(() -> loaded.get() == null ? null : loaded.get().data().<T>getFeatureById(featureId),
                Duration.ofSeconds(30));
        updates.dispose();
        assertNotNull("the event has no feature " + featureId, feature);
        return feature;
    }

    /** Shows the screen in the event's modal host, as the content switcher does. */
    public ModalEventActivity open(BaseFragment fragment) {
        return Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                RuntimeEnvironment.getApplication(), appId, EVENT, fragment)).setup().get();
    }

    /** The app-wide conversation list (Private messages, the drawer's counter), as a screen of the event's stage gets it. */
    public static ConversationListProvider conversations(String event) {
        DormeRiaFragment lists = new DormeRiaFragment();
        BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication()).getOrCreateAppStageComponent(
                RuntimeEnvironment.getApplication().getString(R.string.builder_app_id), event).inject(lists);
        return lists.conversationsProvider;
    }
}
