package com.brivivel.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.IntentUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the server stand-in on the app's local address, screens hosted as the app does, and waits on the main looper. */
public final class AppRun {
    public static final int PORT = Integer.getInteger("standin.port", 18089);

    static {
        System.setProperty("rpc.url", "http://127.0.0.1:" + PORT + "/v4/");
    }

    private AppRun() {
    }

    public static void startServer(File data) throws IOException {
        RpcServer.start(PORT, data);
    }

    public static void startServer() throws IOException {
        startServer(new File(RpcServer.DEFAULT_DATA));
    }

    /** Starts the stand-in on a copy of the shipped data file, changed by edit. */
    public static void startServer(Consumer<ObjectNode> edit) throws IOException {
        ObjectMapper json = new ObjectMapper();
        ObjectNode data = (ObjectNode) json.readTree(new File(RpcServer.DEFAULT_DATA));
        edit.accept(data);
        File file = File.createTempFile("hub-data", ".json");
        file.deleteOnExit();
        json.writeValue(file, data);
        startServer(file);
    }

    /** Starts the stand-in with its first schedule for registration, holding registration (JSON). */
    public static void startServerWithRegistration(String registration) throws IOException {
        ObjectNode node = (ObjectNode) new ObjectMapper().readTree(registration);
        startServer(data -> {
            ObjectNode schedule = (ObjectNode) data.get("events").get(0).get("features").get(0);
            ((ObjectNode) schedule.get("settings")).put("forRegistration", true);
            schedule.set("registration", node);
        });
    }

    /** Injects fragment from event ev-1's stage, whose configs then flow, and returns the stage. */
    public static AppStageComponent injectFromEvent(SessionFragment fragment) {
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        AppStageComponent stage = app.getOrCreateAppStageComponent(app.getString(R.string.builder_app_id), "ev-1");
        stage.inject(fragment);
        stage.getAppConfigsProvider().configsUpdates().subscribe(state -> { });
        return stage;
    }

    /** Starts the stand-in and the app's launcher, and opens the hub's home the splash routes to. */
    public static MainActivity openHome() throws Exception {
        return openHome(data -> { });
    }

    /** The same, on a copy of the data file changed by edit. */
    public static MainActivity openHome(Consumer<ObjectNode> edit) throws Exception {
        startServer(edit);
        return launch();
    }

    /** Starts the app's launcher on the running stand-in, and opens the hub's home the splash routes to. */
    public static MainActivity launch() throws Exception {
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
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * As waitFor, moving the main looper's clock on 100 ms a pass, so what the app posts there with a delay
     * (coroutine delays, throttles, debounces on the main scheduler) runs too.
     */
    public static <T> T waitOnClock(Supplier<T> condition, Duration timeout) throws InterruptedException {
        return waitFor(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.get();
        }, timeout);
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

    /** Opens this event from the hub as its card's Open button does. */
    public static MainActivity openEvent(MainActivity hub, String event) {
        return Robolectric.buildActivity(MainActivity.class, IntentUtils.createOpenEventIntent(
                hub, hub.getString(R.string.builder_app_id), event)).setup().get();
    }

    /** Taps the menu's entry that shows this text; returns the screen it opened. */
    public static Activity tapMenu(MainActivity home, String text) throws InterruptedException {
        View item = menuEntry(home, text);
        assertNotNull("the menu shows no " + text, item);
        item.performClick();
        Intent opened = waitFor(() -> shadowOf(home).getNextStartedActivity(), Duration.ofSeconds(5));
        assertNotNull("choosing " + text + " opened nothing", opened);
        return start(opened);
    }

    /** The screen a tap opened: the activity the given one started, or the same one when it switched in place. */
    public static Activity follow(Activity from) {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? from : start(next);
    }

    private static Activity start(Intent next) {
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen's left menu and returns its entry that shows this text, or null. */
    public static View menuEntry(MainActivity screen, String text) throws InterruptedException {
        RecyclerView menu = ((NavigationFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.left_drawer)).recyclerView;
        View[] seen = new View[1];
        int[] way = {1};
        View entry = waitOnClock(() -> {
            screen.openLeftMenu(); // again, where the screen closed it while loading
            phone(screen);
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (texts(menu.getChildAt(i)).contains(text)) {
                    // found again on the next pass where the menu closed or its rows were bound anew meanwhile
                    seen[0] = menu.getChildAt(i);
                    int at = menu.getChildAdapterPosition(seen[0]);
                    if ((seen[0].getTop() < 0 || seen[0].getBottom() > menu.getHeight()) && at != RecyclerView.NO_POSITION) {
                        menu.scrollToPosition(at); // the list brought to it, either way, as a user swipes
                        return null;
                    }
                    return fault(seen[0]) == null ? seen[0] : null;
                }
            }
            if (!menu.canScrollVertically(way[0])) {
                way[0] = -way[0]; // at the list's end: back up it
            }
            menu.scrollBy(0, way[0] * menu.getHeight() / 2); // on along the list, as a user swipes
            return null;
        }, Duration.ofSeconds(20));
        return entry != null || seen[0] == null ? entry : usable(seen[0], text);
    }

    /** Taps the view that shows this text (or an image it describes), where it or its nearest parent takes clicks. */
    public static void tap(Activity screen, String text) throws InterruptedException {
        View shown = waitOnClock(() -> find(phone(screen), text), Duration.ofSeconds(20));
        assertNotNull("nothing shows " + text + ": " + texts(screen.getWindow().getDecorView()), shown);
        usable(shown, text);
        while (!shown.hasOnClickListeners()) {
            shown = (View) shown.getParent();
        }
        usable(shown, "what takes the tap on " + text).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view.isShown() && (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows this text, as a user picks an item. */
    public static void tapRow(Activity screen, String text) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View row = waitOnClock(() -> {
            phone(screen);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("no row shows " + text, row);
        usable(row, text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Touches the screen where this text shows, as a user taps it (the touch goes to whatever takes it there). */
    public static void tapText(Activity screen, String text) throws InterruptedException {
        View shown = waitOnClock(() -> find(phone(screen), text), Duration.ofSeconds(20));
        assertNotNull("no " + text + " shown", shown);
        touch(screen, shown, text);
    }

    /** The toolbar's navigation button (the child that shows its navigation icon), or null. */
    public static View navigationButton(androidx.appcompat.widget.Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView && ((ImageView) bar.getChildAt(i)).getDrawable() == bar.getNavigationIcon()) {
                return bar.getChildAt(i);
            }
        }
        return null;
    }

    /** Touches the middle of this view, as a user taps it, once it is usable on the phone-size screen. */
    public static void touch(Activity screen, View shown, String what) throws InterruptedException {
        usable(shown, what);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        touchAt(screen::dispatchTouchEvent, at[0] + shown.getWidth() / 2f, at[1] + shown.getHeight() / 2f);
        ShadowLooper.idleMainLooper();
    }

    /** A finger put down and lifted at this point of a window, dispatched to what takes the window's touches. */
    public static void touchAt(java.util.function.Predicate<android.view.MotionEvent> window, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        window.test(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.test(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lays the screen out as a phone shows it (360 x 640 dp); returns its window's root. */
    public static View phone(Activity screen) {
        return phone(screen.getWindow().getDecorView());
    }

    private static View phone(View root) {
        float dp = root.getResources().getDisplayMetrics().density;
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(360 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(640 * dp), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // a frame drawn runs what moves on its own (a pager turning to its page, the menu sliding in)
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        return root;
    }

    /**
     * Refuses, as a user would, a view that isn't shown, has no size, lies outside the window or shows nothing
     * (once what moves on the screen has come to rest).
     */
    private static View usable(View view, String what) throws InterruptedException {
        waitOnClock(() -> fault(view) == null, Duration.ofSeconds(5));
        String found = fault(view);
        assertTrue(what + " " + found, found == null);
        return view;
    }

    /** What keeps a user from tapping this view on the phone-size screen, or null. */
    private static String fault(View view) {
        View root = phone(view.getRootView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        return !view.isShown() ? "is not shown" : view.getWidth() == 0 || view.getHeight() == 0 ? "has no size"
                : x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight() ? "lies outside the window"
                : !showsSomething(view) ? "shows neither words nor an image" : null;
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0)
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof com.github.clans.fab.FloatingActionButton && showsIcon(view.getBackground())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A clans FAB draws its icon as its background's top layer, over its circle; with no icon that layer is a
     * transparent colour.
     */
    private static boolean showsIcon(android.graphics.drawable.Drawable background) {
        if (!(background instanceof android.graphics.drawable.LayerDrawable)) {
            return false;
        }
        android.graphics.drawable.LayerDrawable layers = (android.graphics.drawable.LayerDrawable) background;
        android.graphics.drawable.Drawable icon = layers.getDrawable(layers.getNumberOfLayers() - 1);
        return !(icon instanceof android.graphics.drawable.ColorDrawable)
                || ((android.graphics.drawable.ColorDrawable) icon).getAlpha() != 0;
    }

    /** The fragment in a ModalActivity, as BaseAppFragment's content switcher opens it. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F host(ContentParams params, Class<F> type) {
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), appId, null,
                (BaseFragment) ContentSwitcherCompat.asFragment(params, type), true)).setup().get();
        ShadowLooper.idleMainLooper();
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Signs in through the login screen's own client (the app stage's RpcApi, as every screen
     * hosted here uses) and waits for the app to hold the profile; returns that screen, whose
     * rpcApi and userProfileProvider the other screens share.
     */
    public static LoginFragment signIn(String email, String password) throws InterruptedException {
        return signIn(email, password, null);
    }

    /** The same, signing in to this event too (null: the hub). */
    public static LoginFragment signIn(String email, String password, String event) throws InterruptedException {
        LoginFragment login = host(SignUpParams.create(), LoginFragment.class);
        login.rpcApi.login(email, password, event).blockingGet();
        login.userProfileProvider.reload();
        waitFor(() -> login.userProfileProvider.profile() != null
                && email.equals(login.userProfileProvider.profile().badge().attrs().email()), Duration.ofSeconds(30));
        login.getActivity().finish();
        return login;
    }

    /** Signs in as the seeded attendee Ada on the app's login screen, hosted for this event (null: the hub). */
    public static void signInOnLoginScreen(String event) throws InterruptedException {
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getString(R.string.builder_app_id),
                event, ContentSwitcherCompat.asFragment(SignUpParams.create(), LoginFragment.class), true)).setup().get();
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        login.emailEditText.getEditText().setText("ada@events.example");
        login.passwordEditText.getEditText().setText("ada-secret");
        login.loginWithEmail();
        assertNotNull("not signed in", waitFor(() -> activity.isFinishing() ? activity : null, Duration.ofSeconds(30)));
    }

    /** A raw call to the stand-in as another client would make it; returns the reply's body. */
    public static String call(String session, String device, String method, String... params) throws Exception {
        StringBuilder body = new StringBuilder("{\"method\":\"" + method + "\",\"params\":[");
        for (int i = 0; i < params.length; i++) {
            body.append(i == 0 ? "" : ",").append('"').append(params[i]).append('"');
        }
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + PORT + "/v4/"))
                .header("x-kitapps-application-id",
                        RuntimeEnvironment.getApplication().getString(R.string.builder_app_id))
                .POST(HttpRequest.BodyPublishers.ofString(body.append("]}").toString()));
        if (session != null) {
            request.header("x-kitapps-application-session", session);
        }
        if (device != null) {
            request.header("x-kitapps-application-instance", device);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** The texts of the latest dialog still showing, or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : null;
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
