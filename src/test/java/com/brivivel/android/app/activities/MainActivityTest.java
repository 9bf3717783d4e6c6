/*
 * Exercises the hub home and the screens it opens against a local RPC server. Each test seeds or
 * edits the server data, then opens the home through AppRun. The tests cover the events list and
 * its search, the featured card's header layout, and a header switched from banner to text before
 * its first layout. They also cover joining an open event and a code-protected one, a card with no
 * map place, the organizer screen, and an opened event's timeline and sponsor ad. Most checks poll
 * view texts with timeouts rather than asserting at once. tearDown stops the server after each
 * test.
 */
package com.brivivel.android.app.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.fragments.event.EventPasswordFragment;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.widget.HorizontalCardsGroup;
import com.brivivel.android.app.widget.header.HeaderView;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hub's home (MainActivity, as the splash opens it) lists the server's events; its search finds one. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void homeListsTheHubsEvents() throws Exception {
        MainActivity home = AppRun.openHome();
        String shown = AppRun.waitFor(() -> {
            String texts = AppRun.texts(home.findViewById(com.brivivel.android.app.R.id.content_frame));
            // Returning null until the event name appears keeps the wait polling; returning the
            // texts gives a non-null result once it is found.
            return texts.contains("Spring Summit 2027") ? texts : null;
        }, Duration.ofSeconds(20));
        assertNotNull("events not shown: " + AppRun.texts(home.getWindow().getDecorView()), shown);

        // the home's search entry opens the events search, which finds the event by a word of its name
        AppRun.tapText(home, home.getString(com.brivivel.android.app.R.string.search_events));
        android.app.Activity search = AppRun.follow(home);
        android.widget.EditText query = AppRun.waitFor(() -> search.findViewById(com.brivivel.android.app.R.id.search_view_edit_text),
                Duration.ofSeconds(20));
        assertNotNull("no search field", query);
        query.setText("Summit");
        // The results list is found once and then polled, so the match must appear in this same
        // view.
        android.view.View list = search.findViewById(com.brivivel.android.app.R.id.recycler_view);
        assertNotNull("the event is not found: " + AppRun.texts(search.getWindow().getDecorView()), AppRun.waitFor(
                () -> AppRun.texts(list).contains("Spring Summit 2027") ? true : null, Duration.ofSeconds(20)));
    }

    /** The featured event's card shows its headline, date and location one under another, none over another. */
    @Test
    public void featuredCardShowsItsHeadlineDateAndLocationApart() throws Exception {
        MainActivity home = AppRun.openHome();
        HeaderView header = AppRun.waitFor(() -> {
            HeaderView shown = AppRun.phone(home).findViewById(R.id.event_card_header);
            return shown != null && "City Hall".contentEquals(shown.locationTextView.getText()) ? shown : null;
        }, Duration.ofSeconds(20));
        assertNotNull("no featured card: " + AppRun.texts(home.getWindow().getDecorView()), header);
        // above holds the bounds of the previous text, and is null for the first. Each text's top
        // must be at or below the previous bottom. For example, a headline spanning y 100 to 140
        // requires the date to start at 140 or lower.
        android.graphics.Rect above = null;
        for (android.widget.TextView text : new android.widget.TextView[] {
                header.headlineTextView, header.dateTextView, header.locationTextView}) {
            int[] at = new int[2];
            // Window coordinates put all three views on one axis, even where they sit in different
            // parents.
            text.getLocationInWindow(at);
            android.graphics.Rect bounds = new android.graphics.Rect(at[0], at[1], at[0] + text.getWidth(), at[1] + text.getHeight());
            // isShown also needs every ancestor to be visible, and a zero height would mean the
            // text takes no room.
            assertTrue(text.getText() + " is not shown whole: " + bounds, text.isShown() && bounds.height() > 0);
            assertTrue(text.getText() + " at " + bounds + " lies on what is above it, at " + above,
                    above == null || bounds.top >= above.bottom);
            above = bounds;
        }
    }

    /** A header given a banner and then a text before its first layout shows no banner once laid out. */
    @Test
    public void aHeaderTurnedToTextBeforeItsFirstLayoutShowsNoBanner() throws Exception {
        MainActivity home = AppRun.openHome();
        // The header is built by hand rather than taken from the home, so its content can be set
        // twice before it is ever attached or measured.
        HeaderView header = new HeaderView(home);
        header.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first content is a banner type whose image lives on the local server's port.
        header.setContent(new com.brivivel.android.app.widget.header.EmptyHeaderContentImpl() {
            @Override
            public com.brivivel.android.app.model.config.Appearance.HeaderType getHeaderType() {
                return com.brivivel.android.app.model.config.Appearance.HeaderType.banner;
            }

            @Override
            public String getImageUrl() {
                return "http://127.0.0.1:" + AppRun.PORT + "/banner.png";
            }
        });
        // The plain content replaces the banner before the header has a parent, so no layout runs
        // between the two calls.
        header.setContent(new com.brivivel.android.app.widget.header.EmptyHeaderContentImpl());
        ((android.view.ViewGroup) home.findViewById(android.R.id.content)).addView(header);
        // Polls for up to five seconds until the header has been measured with a non-zero width.
        assertNotNull("the header is not laid out", AppRun.waitOnClock(() -> {
            AppRun.phone(home);
            return header.getWidth() > 0;
        }, Duration.ofSeconds(5)));
        // the frames after the layout
        AppRun.waitOnClock(() -> null, Duration.ofSeconds(1));
        assertNull("the text header shows the banner meant before it: " + header.vBanner.getDrawable(),
                header.vBanner.getDrawable());
    }

    /** The events joined from their cards, one open to all and one by its code, show under "Your events". */
    @Test
    public void joinedEventsShowUnderYourEvents() throws Exception {
        // the open event is over: each event leads its own carousel, where a tap reaches it
        AppRun.startServer(data -> ((ObjectNode) data.get("events").get(0).get("card"))
                .put("startDate", "2020-05-20").put("endDate", "2020-05-21"));
        // Both events are checked out through the signed-in API. blockingAwait makes each call
        // finish before the home is launched.
        RpcApi api = AppRun.signIn("ada@events.example", "ada-secret").rpcApi;
        api.checkoutEvent("ev-1").blockingAwait();
        api.checkoutEvent("ev-2").blockingAwait();
        MainActivity home = AppRun.launch();

        AppRun.tap(home, "Spring Summit 2027");
        Activity card = AppRun.follow(home);
        AppRun.waitForTexts(card, home.getString(R.string.join));
        // Join is pressed on the open event's card; the card finishing is taken as the join
        // succeeding.
        card.findViewById(R.id.button_check_in).performClick();
        assertNotNull("not joined", AppRun.waitFor(card::isFinishing, Duration.ofSeconds(20)));
        // yours is the Your events group; its adapter count should be 1 after the first join and 2
        // after the second.
        HorizontalCardsGroup yours = home.findViewById(R.id.your_events);
        assertNotNull("the first join is not under your events", AppRun.waitFor(() -> yours.isShown()
                && yours.getRecyclerView().getAdapter().getItemCount() == 1, Duration.ofSeconds(30)));

        // "Your events" now stands above the other event's carousel: the user scrolls down to it
        java.util.ArrayList<android.view.View> other = new java.util.ArrayList<>();
        AppRun.phone(home).findViewsWithText(other, "Autumn Workshop 2027", android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View shown : other) {
            // Climbs from each matched text to its nearest ancestor that has a click listener.
            while (!shown.hasOnClickListeners()) {
                shown = (android.view.View) shown.getParent(); // its card
            }
            // Passing true asks the scrolling parents to bring the whole card on screen at once,
            // so the tap below finds it.
            shown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        }
        AppRun.tap(home, "Autumn Workshop 2027");
        Activity coded = AppRun.follow(home);
        AppRun.waitForTexts(coded, home.getString(R.string.join));
        coded.findViewById(R.id.button_check_in).performClick();
        // This event needs a code, so the click starts another activity; its intent is read from
        // the card's shadow.
        Intent asked = AppRun.waitFor(() -> shadowOf(coded).getNextStartedActivity(), Duration.ofSeconds(20));
        // The code screen is built in ModalActivity from that intent, and its
        // EventPasswordFragment is taken from the content frame.
        EventPasswordFragment code = (EventPasswordFragment) Robolectric.buildActivity(ModalActivity.class, asked)
                .setup().get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        code.eventCodeText.getEditText().setText("AUTUMN27");
        // onEventActionClick is called directly, instead of tapping a button, to submit the code
        // typed above.
        code.onEventActionClick();
        assertNotNull("your events: " + AppRun.texts(yours), AppRun.waitFor(() -> yours.isShown()
                && yours.getRecyclerView().getAdapter().getItemCount() == 2, Duration.ofSeconds(30)));
    }

    /** An event card with no place on the map still shows its venue and address. */
    @Test
    public void cardWithoutMapPlaceShowsItsVenue() throws Exception {
        // Setting lat and lng to 0 gives the first event's card no map place.
        MainActivity home = AppRun.openHome(data -> ((ObjectNode) data.get("events").get(0).get("card"))
                .put("lat", 0).put("lng", 0));
        AppRun.tap(home, "Spring Summit 2027");
        Activity card = AppRun.follow(home);
        android.view.View location = AppRun.waitFor(() -> card.findViewById(R.id.location_layout), Duration.ofSeconds(20));
        assertNotNull("no card: " + AppRun.texts(card.getWindow().getDecorView()), location);
        // The expected string is how AppRun.texts renders the venue followed by its address.
        assertTrue(AppRun.texts(location), location.isShown() && AppRun.texts(location).contains("City Hall | 1 Main Street"));
    }

    /** An event card's organizer row opens the organizer's screen, with its name and only its events; one opens its card. */
    @Test
    public void organizerRowOpensTheOrganizersEvents() throws Exception {
        // The second event is moved to another organizer, org-2. The first event's organizer
        // screen must therefore leave it out.
        MainActivity home = AppRun.openHome(data -> ((ObjectNode) data.get("events").get(1).get("organization"))
                .put("id", "org-2").put("name", "Lab Guild"));
        AppRun.tap(home, "Spring Summit 2027");
        Activity card = AppRun.follow(home);
        AppRun.tap(card, "Brivivel Events");
        Activity organizer = AppRun.follow(card);
        String shown = AppRun.waitForTexts(organizer, "Brivivel Events", "Spring Summit 2027");
        assertNotNull("organizer's screen: " + AppRun.texts(organizer.getWindow().getDecorView()), shown);
        // Its absence shows the screen lists only that organizer's events, not all of them.
        assertFalse(shown, shown.contains("Autumn Workshop 2027"));

        AppRun.tapRow(organizer, "Spring Summit 2027");
        FragmentActivity opened = (FragmentActivity) AppRun.follow(organizer);
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof EventCardFragment);
    }

    /** An opened event starts on the feature its menu selects, the timeline, with the sponsor's ad row and its pictures. */
    @Test
    @Config(qualifiers = "h2000dp") // the ad comes below the poll and the recent attendees
    public void anOpenedEventShowsItsTimelineWithTheSponsorsAd() throws Exception {
        MainActivity hub = AppRun.openHome();
        AppRun.signInOnLoginScreen("ev-1");
        // openEvent returns a MainActivity for the event; the rest of the test reads only that
        // one.
        MainActivity event = AppRun.openEvent(hub, "ev-1");
        assertNotNull("no ad row: " + AppRun.texts(event.getWindow().getDecorView()),
                AppRun.waitForTexts(event, "Engines for all", "Visit us"));
        // its pictures load from the stand-in
        assertNotNull("the ad's picture does not load", AppRun.waitFor(() -> ((android.widget.ImageView) event
                .findViewById(R.id.sponsor_content_container).findViewById(R.id.image_view)).getDrawable(), Duration.ofSeconds(20)));
        // Checked after the ad row and its picture have loaded, so the content frame has settled
        // on the start feature.
        assertTrue(event.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TimeLineFragment);
    }
}
