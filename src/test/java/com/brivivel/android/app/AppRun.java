package com.brivivel.android.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the server stand-in on the app's local address and waits on the main looper. */
public final class AppRun {
    public static final int PORT = 18089;

    static {
        System.setProperty("rpc.url", "http://127.0.0.1:" + PORT + "/v4/");
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(new timber.log.Timber.DebugTree()); //DEBUG
    }

    private AppRun() {
    }

    public static void startServer(File data) throws IOException {
        RpcServer.start(PORT, data);
    }

    public static void startServer() throws IOException {
        startServer(new File(RpcServer.DEFAULT_DATA));
    }

    /** Starts the stand-in and the app's launcher, and opens the hub's home the splash routes to. */
    public static MainActivity openHome() throws Exception {
        startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity(), Duration.ofSeconds(30));
        assertNotNull("the splash routed nowhere", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    public static <T> T waitFor(Supplier<T> condition, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            dismissPlayServicesDialog();
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Robolectric has no Play Services: its recovery dialog is answered with Cancel. */
    private static void dismissPlayServicesDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            View cancel = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
            View positive = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            String retry = dialog.getContext().getString(R.string.internet_connection_required);
            if (cancel != null && cancel.getVisibility() == View.VISIBLE && positive != null
                    && !texts(dialog.getWindow().getDecorView()).contains(retry)) {
                cancel.performClick();
            }
        }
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
