package com.brivivel.android.app.fragments.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.RequestDemoFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An event's menu lists the event's features, and choosing one switches the screen to it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void menuListsTheFeaturesAndOpensTheChosenOne() throws Exception {
        MainActivity switched = (MainActivity) AppRun.tapMenu(AppRun.openEvent(AppRun.openHome(), "ev-1"), "Speakers");
        Object shown = AppRun.waitFor(() -> {
            Object fragment = switched.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            return fragment instanceof SpeakersFragment ? fragment : null;
        }, Duration.ofSeconds(5));
        assertNotNull("the screen did not switch", shown);
    }

    /**
     * The menu shows one header, at its top above the first row: it offers a guest the sign-up row, which
     * opens sign-up, and shows a signed-in user the avatar board, whose avatar opens the app's settings.
     */
    @Test
    public void headerOffersAGuestSignUpAndASignedInUserTheBoard() throws Exception {
        MainActivity hub = AppRun.openHome();
        hub.openLeftMenu();
        View signUp = hub.findViewById(R.id.signup_container);
        View board = hub.findViewById(R.id.navigation_menu_notification_board);
        assertNotNull("a guest is offered no sign-up", AppRun.waitFor(() ->
                signUp.getVisibility() == View.VISIBLE && board.getVisibility() == View.GONE, Duration.ofSeconds(20)));
        headerAtTheMenusTop(hub);
        AppRun.tap(hub, hub.getString(R.string.sign_up));
        assertTrue(shown(AppRun.follow(hub)) instanceof SignupFragment);

        AppRun.signIn("ada@events.example", "ada-secret");
        assertNotNull("a signed-in user has no board", AppRun.waitFor(() ->
                signUp.getVisibility() == View.GONE && board.getVisibility() == View.VISIBLE, Duration.ofSeconds(20)));
        hub.openLeftMenu();
        headerAtTheMenusTop(hub); // the menu at rest with its new rows, before the tap
        AppRun.tap(hub, hub.getString(R.string.profile));
        assertTrue(shown(AppRun.follow(hub)) instanceof AppSettingsFragment);
    }

    /**
     * An event's menu offers the search in its row 1, which opens over the event with its field under the
     * toolbar and no clear button until text is typed, shows what it finds (its section header pinned over the list's
     * top) and "No results found" right under the field, and is left by its bar's icon, and leads back to all events,
     * the hub's home under the app's name.
     */
    @Test
    public void anEventsMenuLeadsBackToAllEvents() throws Exception {
        MainActivity event = AppRun.openEvent(AppRun.openHome(), "ev-1");
        // the screen closes its menu as it turns to the feature the loaded menu selects first: the menu opened
        // (again) until its features show
        assertNotNull("the event's menu shows no features", AppRun.menuEntry(event, "Speakers"));
        View search = AppRun.menuEntry(event, event.getString(R.string.search));
        assertTrue("the menu's row 1 doesn't read Search", search != null
                && ((RecyclerView) search.getParent()).getChildAdapterPosition(search) == 1);
        // the search opens over the event, and its bar's icon leaves it
        Activity searching = AppRun.tapMenu(event, event.getString(R.string.search));
        assertTrue(searching instanceof ModalActivity);
        Toolbar bar = ((SearchFragment) AppRun.waitFor(() -> shown(searching), Duration.ofSeconds(5))).toolbar;
        // its field lies just under the toolbar; its clear button shows once text is typed (as a keyboard types)
        EditText field = searching.findViewById(R.id.search_view_edit_text);
        View clear = searching.findViewById(R.id.search_view_clear_button);
        assertNotNull("the search's field is not shown", AppRun.waitOnClock(field::isShown, Duration.ofSeconds(5)));
        int screen = AppRun.phone(searching).getHeight(), below = top(field) - top(bar) - bar.getHeight();
        assertTrue("the field lies " + below + " px below the toolbar", below >= 0 && below < bar.getHeight()
                && top(field) < screen / 4);
        assertFalse("the clear button shows with the field empty", clear.isShown());
        AppRun.touch(searching, field, "the search field");
        field.onCreateInputConnection(new EditorInfo()).commitText("Key", 1);
        // what it finds shows with its section header pinned over the list's top, none at the screen's foot
        View list = searching.findViewById(R.id.recycler_view);
        View pinned = searching.findViewById(R.id.sticky_header_layout);
        assertNotNull("Key finds no Keynote", AppRun.waitOnClock(() -> AppRun.texts(list).contains("Keynote")
                && pinned.isShown(), Duration.ofSeconds(10)));
        AppRun.phone(searching);
        assertEquals("the pinned section header is not at the list's top", top(list), top(pinned));
        Drawable under = pinned.findViewById(R.id.header_text_view).getBackground();
        assertTrue("the pinned section header lets the rows' texts show through it",
                under != null && under.getOpacity() == PixelFormat.OPAQUE);
        AppRun.touch(searching, clear, "the search's clear button");
        assertNotNull("the clear button leaves text or stays shown", AppRun.waitOnClock(
                () -> field.length() == 0 && !clear.isShown(), Duration.ofSeconds(5)));
        // a query that finds nothing says so right under the field, above the keyboard the search opens
        field.onCreateInputConnection(new EditorInfo()).commitText("zzqx", 1);
        TextView none = searching.findViewById(R.id.empty_text);
        View form = searching.findViewById(R.id.search_view);
        String noResults = searching.getString(R.string.no_results_found_for_s, "zzqx");
        assertNotNull("no " + noResults, AppRun.waitOnClock(() -> none.isShown()
                && noResults.contentEquals(none.getText()), Duration.ofSeconds(10)));
        AppRun.phone(searching);
        assertEquals("the no-results text is not right under the field", top(form) + form.getHeight(), top(none));
        View icon = AppRun.navigationButton(bar);
        assertNotNull("the search's bar has no icon", icon);
        AppRun.touch(searching, icon, "the search bar's icon");
        assertTrue("the search bar's icon did not leave the search", searching.isFinishing());
        event.openLeftMenu(); // again, as the search was chosen from it
        AppRun.tap(event, event.getString(R.string.all_events));
        Intent back = shadowOf(event).getNextStartedActivity();
        assertTrue("not to the screen on top: " + back, (back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                && MainActivity.class.getName().equals(back.getComponent().getClassName()));
        event.onNewIntent(back); // as the system hands it to the screen on top, of its class
        Activity hub = AppRun.follow(event); // which reopens the hub's home
        Fragment home = AppRun.waitFor(() -> shown(hub), Duration.ofSeconds(20));
        assertTrue("not the hub: " + home, home instanceof EventsHomeFragment);
        assertEquals("Brivivel", String.valueOf(((EventsHomeFragment) home).toolbar.getTitle()));
    }

    private static void headerAtTheMenusTop(MainActivity hub) throws InterruptedException {
        RecyclerView list = hub.findViewById(R.id.navigation_view);
        View header = hub.findViewById(R.id.header);
        assertNotNull("the header is not at the menu's top, above its first row", AppRun.waitOnClock(() -> {
            hub.openLeftMenu(); // again, where the screen closed it while loading (a closed menu isn't drawn)
            AppRun.phone(hub);
            View first = list.getChildCount() == 0 ? null : list.getChildAt(0);
            return first != null && list.getChildLayoutPosition(first) == 0
                    && top(header) == top(list) && top(header) + header.getHeight() <= top(first);
        }, Duration.ofSeconds(20)));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static Fragment shown(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The menu's "powered by" footer opens the request-a-demo form. */
    @Test
    public void poweredByFooterOpensTheDemoRequestForm() throws Exception {
        MainActivity hub = AppRun.openHome();
        hub.openLeftMenu();
        AppRun.tap(hub, hub.getString(R.string.powered_by_brivivel));
        FragmentActivity form = (FragmentActivity) AppRun.follow(hub);
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof RequestDemoFragment);
    }
}
