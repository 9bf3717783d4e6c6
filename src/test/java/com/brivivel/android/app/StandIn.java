package com.brivivel.android.app;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import server.RpcServer;

/** Test host: the server stand-in on the one local address the app's client reads, and screens hosted as the app does. */
public final class StandIn {

    public static final int PORT = 18089;

    private StandIn() {
    }

    /** Call from the test class's static block: the app's client reads rpc.url once. */
    public static void useLocalServer() {
        System.setProperty("rpc.url", "http://127.0.0.1:" + PORT + "/v4/");
    }

    public static void start() throws IOException {
        RpcServer.start(PORT, new File(RpcServer.DEFAULT_DATA));
    }

    /** The fragment in a ModalActivity, as BaseAppFragment's content switcher opens it. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F host(ContentParams params, Class<F> type) {
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), appId, null,
                (com.brivivel.android.app.fragments.base.BaseFragment) ContentSwitcherCompat.asFragment(params, type),
                true)).setup().get();
        ShadowLooper.idleMainLooper();
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Signs in through the login screen's own client (the app stage's RpcApi, as every screen
     * hosted here uses) and waits for the app to hold the profile; returns that screen, whose
     * rpcApi and userProfileProvider the other screens share.
     */
    public static LoginFragment signIn(String email, String password) throws InterruptedException {
        LoginFragment login = host(SignUpParams.create(), LoginFragment.class);
        login.rpcApi.login(email, password, null).blockingGet();
        login.userProfileProvider.reload();
        waitFor(() -> login.userProfileProvider.profile() != null
                && email.equals(login.userProfileProvider.profile().badge().attrs().email()), 30);
        login.getActivity().finish();
        return login;
    }

    /** A raw call to the stand-in as another client would make it; returns the reply's body. */
    public static String call(String session, String device, String method, String... params) throws Exception {
        StringBuilder body = new StringBuilder("{\"method\":\"" + method + "\",\"params\":[");
        for (int i = 0; i < params.length; i++) {
            body.append(i == 0 ? "" : ",").append('"').append(params[i]).append('"');
        }
        java.net.http.HttpRequest.Builder request = java.net.http.HttpRequest.newBuilder(
                        java.net.URI.create("http://127.0.0.1:" + PORT + "/v4/"))
                .header("x-kitapps-application-id",
                        RuntimeEnvironment.getApplication().getString(R.string.builder_app_id))
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body.append("]}").toString()));
        if (session != null) {
            request.header("x-kitapps-application-session", session);
        }
        if (device != null) {
            request.header("x-kitapps-application-instance", device);
        }
        return java.net.http.HttpClient.newHttpClient().send(request.build(),
                java.net.http.HttpResponse.BodyHandlers.ofString()).body();
    }

    public static <T> T waitFor(Supplier<T> condition, int seconds) throws InterruptedException {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts of the latest dialog still showing, or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : null;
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
