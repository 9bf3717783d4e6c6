package com.brivivel.android.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import server.RpcServer;

import static org.junit.Assert.assertNotNull;

/** Test helper: the server stand-in, the stand-in event's stage, its features, and its screens in the app's host. */
public final class StageScreens {
    public static final int PORT = 18089;
    public static final String EVENT = "ev-1";

    static {
        System.setProperty("rpc.url", "http://127.0.0.1:" + PORT + "/v4/");
    }

    public final String appId;
    public final AppStageComponent stage;

    /** Starts the stand-in and the event's stage as the app does when an event is opened. */
    public StageScreens() throws IOException {
        RpcServer.start(PORT, new File(RpcServer.DEFAULT_DATA));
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
        T feature = waitFor(() -> loaded.get() == null ? null : loaded.get().data().<T>getFeatureById(featureId),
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

    /** The screen a tap opened: the activity the given one started, or the same one when it switched in place. */
    public static Activity follow(Activity from) {
        ShadowLooper.idleMainLooper();
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return from;
        }
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the list row that shows this text, as a user picks an item. */
    public static void tapRow(Activity screen, String text) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        View row = waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("no row shows " + text, row);
        row.performClick();
    }

    /** Waits until the screen shows all these words; returns its texts, or null. */
    public static String waitForTexts(Activity activity, String... words) throws InterruptedException {
        return waitFor(() -> {
            String shown = texts(activity.getWindow().getDecorView());
            for (String word : words) {
                if (!shown.contains(word)) {
                    return null;
                }
            }
            return shown;
        }, Duration.ofSeconds(20));
    }

    public static <T> T waitFor(Supplier<T> condition, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    public static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
