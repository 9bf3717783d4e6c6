/*
 * Robolectric tests drive the event-code screens against a local RPC server. They check that a
 * wrong code is refused on the code field and that a hidden event can be reached only through its
 * code. The server is started before each test and stopped after it, and two tests call
 * startServer again with a callback that edits the seed data. Screens are reached by launching
 * activities or following the intents they start, then waiting until expected text or an error
 * appears, because server replies arrive off the main thread.
 */
package com.brivivel.android.app.fragments.event;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.HorizontalCardsGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Event codes, found with the menu's entry or asked on joining, and refused on the code field when wrong. */
@RunWith(RobolectricTestRunner.class)
public class FindEventFragmentTest {

    @Before
    public void setUp() throws IOException {
        // Runs before every test, so each test begins against a started server even when it never
        // alters the data.
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        // Pairs with setUp so the server lives only as long as one test.
        RpcServer.stop();
    }

    @Test
    public void unknownCodeIsRefused() throws InterruptedException {
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        // Hosts FindEventFragment with findAny params in a ModalActivity, and setup() drives it
        // through its lifecycle to resumed.
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), appId, null,
                ContentSwitcherCompat.asFragment(FindEventParams.findAny(), FindEventFragment.class), false))
                .setup().get();
        // Idling the main looper runs pending work, so the fragment is in content_frame before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        FindEventFragment fragment = (FindEventFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        assertEquals("Continue", String.valueOf(fragment.eventCodeActionButton.getText()));
        assertEquals("Event code", String.valueOf(fragment.eventCodeText.getHint()));

        fragment.eventCodeText.getEditText().setText("NO-SUCH-EVENT");
        fragment.onEventActionClick();
        // Polls up to 200 times at 50 ms, about 10 seconds in all. Sleeping lets the server reply
        // arrive, and idling runs the posted callback that sets mError, which ends the loop early.
        for (int i = 0; i < 200 && fragment.eventCodeText.mError == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // If the loop timed out, mError is still null and compares as "null", so the test fails
        // here and shows that.
        assertEquals(activity.getString(R.string.access_code_event_is_invalid),
                String.valueOf(fragment.eventCodeText.mError));
    }

    /**
     * With a hidden event in the data the hub's menu offers the event code; an event that asks for
     * its code on joining refuses a wrong one on the code field.
     */
    @Test
    public void hiddenEventOffersTheCodeAndAWrongJoinCodeIsRefused() throws Exception {
        // Hides the first event and unfeatures it, gives the second the code WINTER28, and renames
        // and features it so the hub shows it as Winter Lab.
        AppRun.startServer(data -> {
            ((ObjectNode) data.get("events").get(0).get("card")).put("visibility", "hidden").put("isFeatured", false);
            ((ObjectNode) data.get("events").get(1)).put("code", "WINTER28");
            ((ObjectNode) data.get("events").get(1).get("card")).put("name", "Winter Lab").put("isFeatured", true);
        });
        LoginFragment signedIn = AppRun.signIn("ada@events.example", "ada-secret");
        // blockingAwait makes the checkout finish before any screen is launched.
        signedIn.rpcApi.checkoutEvent("ev-2").blockingAwait();
        // This first launch's activity is dropped; the menu check uses the second launch.
        AppRun.launch();
        // the menu of the hub as it opens again, once the events are known
        MainActivity home = AppRun.launch();
        assertNotNull("no event code entry", AppRun.menuEntry(home, home.getString(R.string.event_code)));

        // Taps the card by the name set in the seed callback, and follow returns the activity that
        // tap started.
        AppRun.tap(home, "Winter Lab");
        Activity card = AppRun.follow(home);
        AppRun.waitForTexts(card, card.getString(R.string.join));
        // Join asks for the code once the app holds a complete login; till then it offers the sign-up screen
        FlowUtils flow = new FlowUtils(false, null, signedIn.userProfileProvider);
        assertNotNull("not signed in", AppRun.waitFor(() -> FlowUtils.loginComplete(flow.userProfileLoginAction()), Duration.ofSeconds(30)));
        card.findViewById(R.id.button_check_in).performClick();
        // Robolectric only records started intents, so the code screen is built by hand from the
        // recorded one.
        Intent asked = AppRun.waitFor(() -> shadowOf(card).getNextStartedActivity(), Duration.ofSeconds(20));
        assertNotNull("joining asked no code", asked);
        EventPasswordFragment code = (EventPasswordFragment) Robolectric.buildActivity(ModalActivity.class, asked)
                .setup().get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // SPRING27 differs from the WINTER28 given to this event, so it must be refused.
        code.eventCodeText.getEditText().setText("SPRING27");
        code.onEventActionClick();
        assertNotNull("the wrong code is not refused on the field", AppRun.waitFor(() -> code.getString(
                R.string.access_code_event_is_invalid).equals(String.valueOf(code.eventCodeText.mError)), Duration.ofSeconds(20)));
    }

    /**
     * A hidden event is neither listed on the hub nor found by its search, which offers
     * the event code instead; found by its code and joined, it shows under "Your events".
     */
    @Test
    public void hiddenEventShowsByItsCodeAloneAndOnceJoinedUnderYourEvents() throws Exception {
        // Hides only the first event; the second stays listed and serves to show the hub has
        // loaded.
        AppRun.startServer(data -> ((ObjectNode) data.get("events").get(0).get("card")).put("visibility", "hidden"));
        AppRun.signIn("ada@events.example", "ada-secret").rpcApi.checkoutEvent("ev-1").blockingAwait();
        MainActivity home = AppRun.launch();
        String listed = AppRun.waitForTexts(home, "Autumn Workshop 2027");
        assertNotNull("the hub lists no events", listed);
        // The listed text is the failure message, so a failure shows what the hub did list.
        assertFalse(listed, listed.contains("Spring Summit 2027"));

        AppRun.tapText(home, home.getString(R.string.search_events));
        Activity search = AppRun.follow(home);
        EditText query = AppRun.waitFor(() -> search.findViewById(R.id.search_view_edit_text), Duration.ofSeconds(20));
        assertNotNull("no search field", query);
        // The query matches the hidden event's name, yet the results below must not show it.
        query.setText("Summit");
        View enterCode = search.findViewById(R.id.enter_event_code);
        // isShown is polled because the code entry appears only after the search reacts to the
        // query.
        assertNotNull("the search offers no event code", AppRun.waitFor(enterCode::isShown, Duration.ofSeconds(20)));
        assertFalse(AppRun.texts(search.findViewById(R.id.recycler_view)).contains("Spring Summit 2027"));
        AppRun.tapText(search, search.getString(R.string.enter_event_code));
        FragmentActivity find = (FragmentActivity) AppRun.follow(search);
        FindEventFragment fragment = (FindEventFragment) find.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        fragment.eventCodeText.getEditText().setText("SPRING27");
        fragment.onEventActionClick();

        // the code opens the event's card over a fresh home; its Join puts the event under "Your events"
        Intent opened;
        // The code can start a fresh MainActivity as well as the card, so started intents are
        // taken one by one until one is not MainActivity.
        do {
            opened = AppRun.waitFor(() -> shadowOf(find).getNextStartedActivity(), Duration.ofSeconds(20));
            assertNotNull("the code opened no card", opened);
        } while (MainActivity.class.getName().equals(opened.getComponent().getClassName()));
        // As with the code screen, the recorded card intent is built by hand.
        Activity card = Robolectric.buildActivity(ModalActivity.class, opened).setup().get();
        AppRun.waitForTexts(card, "Spring Summit 2027", card.getString(R.string.join));
        card.findViewById(R.id.button_check_in).performClick();
        // The home launched at the start of the test is checked, so joining must update an
        // activity that is already open.
        HorizontalCardsGroup yours = home.findViewById(R.id.your_events);
        assertNotNull("the joined event is not under your events: " + AppRun.texts(yours), AppRun.waitFor(() -> yours.isShown()
                && AppRun.texts(yours).contains("Spring Summit 2027"), Duration.ofSeconds(30)));
    }
}
